/*
 * On click, plays the button sound, sets openHighScore and closing, and clears active.
 * ScreenSwitchRunnable tests openHighScore first, so HighScoreScreen wins over any other flag set
 * at the same time.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickUnlockListener extends ClickListener
{
    final LevelSelectScreen outer;

    ClickUnlockListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.openHighScore = true;
        outer.closing = true;
        outer.active = false;
    }
}
