package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickConfirmListener extends ClickListener
{
    final LevelSelectScreen outer;

    ClickConfirmListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        // Sets no open flag. If none was set earlier, ScreenSwitchRunnable falls through to
        // ModeSelectScreen.
        outer.closing = true;
        outer.active = false;
    }
}
