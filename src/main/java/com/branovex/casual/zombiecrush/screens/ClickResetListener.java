/*
 * On click, plays the button sound, calls resetGame on LevelSelectScreen, sets closing and clears
 * active. No open flag is set, so ModeSelectScreen follows unless a flag was set earlier.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickResetListener extends ClickListener
{
    final LevelSelectScreen outer;

    ClickResetListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.resetGame();
        outer.closing = true;
        outer.active = false;
    }
}
