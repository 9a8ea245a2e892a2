package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickBackListener extends ClickListener
{
    final LevelScreen outer;

    ClickBackListener(LevelScreen screen)
    {
        outer = screen;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        // Option 0 is also what the back key selects in LevelBackKeyProcessor, so the tap and the key
        // act the same.
        outer.selectOption(0);
    }
}
