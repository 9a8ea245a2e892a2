/*
 * On click, plays the button sound, sets openSelect and closing, and clears active on
 * LevelSelectScreen. ScreenSwitchRunnable later opens SelectScreen unless openHighScore is also
 * set.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickPlayListener extends ClickListener
{
    final LevelSelectScreen outer;

    ClickPlayListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.openSelect = true;
        outer.closing = true;
        outer.active = false;
    }
}
