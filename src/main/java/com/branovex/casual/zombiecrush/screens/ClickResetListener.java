package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickResetListener extends ClickListener
{
    final LevelSelectScreen outer;

    ClickResetListener(LevelSelectScreen levelselectscreen)
    {
        outer = levelselectscreen;
    }

    @Override
    public final void clicked(InputEvent event, float f, float f1)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        // resetGame runs before closing is set. No open flag is set here, so the next screen
        // depends on flags already set.
        outer.resetGame();
        outer.closing = true;
        outer.active = false;
    }
}
