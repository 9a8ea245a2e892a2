/*
 * Performs the screen change that LevelSelectScreen's click listeners request by setting flags.
 * When more than one flag is set, the earliest in the check order wins. Each new screen is given
 * the same activity.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

/**
 * Picks the next screen from LevelSelectScreen's flags in a fixed order: openHighScore,
 * openSelect, openShop, openExtra, else ModeSelectScreen.
 */
final class ScreenSwitchRunnable implements Runnable
{
    final LevelSelectScreen outer;

    ScreenSwitchRunnable(LevelSelectScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        // If getGame() returns null, no screen is set and the run has no effect.
        if(ZombieActivity.getGame() != null)
            if(outer.openHighScore)
            {
                ZombieActivity.getGame().setScreen(new HighScoreScreen(outer.activity));
            } else
            if(outer.openSelect)
            {
                ZombieActivity.getGame().setScreen(new SelectScreen(outer.activity));
            } else
            if(outer.openShop)
            {
                ZombieActivity.getGame().setScreen(new ShopScreen(outer.activity));
            } else
            if(outer.openExtra)
            {
                ZombieActivity.getGame().setScreen(new ExtraScreen(outer.activity));
            } else
            {
                ZombieActivity.getGame().setScreen(new ModeSelectScreen(outer.activity));
            }
    }
}
