/*
 * On click, plays the button sound, sets openExtra and closing, and clears active.
 * ScreenSwitchRunnable tests openExtra last, so ExtraScreen opens only when no earlier flag is
 * set.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickSelectListener extends ClickListener
{
    final LevelSelectScreen outer;

    ClickSelectListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.openExtra = true;
        outer.closing = true;
        outer.active = false;
    }
}
