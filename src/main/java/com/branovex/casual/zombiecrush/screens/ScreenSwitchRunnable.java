package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Game;
import com.branovex.casual.zombiecrush.ZombieActivity;

/**
 * Picks the next screen from LevelSelectScreen's flags in a fixed order: openHighScore,
 * openSelect, openShop, openExtra, else ModeSelectScreen.
 */
final class ScreenSwitchRunnable implements Runnable
{
    final LevelSelectScreen outer;

    ScreenSwitchRunnable(LevelSelectScreen levelselectscreen)
    {
        outer = levelselectscreen;
    }

    public final void run()
    {
        // Does nothing when no Game is available.
        if(ZombieActivity.getGame() != null)
            if(outer.openHighScore)
            {
                Game game = ZombieActivity.getGame();
                ZombieActivity activity = outer.activity;
                game.setScreen(new HighScoreScreen(activity));
            } else
            if(outer.openSelect)
            {
                Game game = ZombieActivity.getGame();
                ZombieActivity activity = outer.activity;
                game.setScreen(new SelectScreen(activity));
            } else
            if(outer.openShop)
            {
                Game game = ZombieActivity.getGame();
                ZombieActivity activity = outer.activity;
                game.setScreen(new ShopScreen(activity));
            } else
            if(outer.openExtra)
            {
                Game game = ZombieActivity.getGame();
                ZombieActivity activity = outer.activity;
                game.setScreen(new ExtraScreen(activity));
            } else
            {
                // Reached when no open flag is set, as after ClickConfirmListener.
                Game game = ZombieActivity.getGame();
                ZombieActivity activity = outer.activity;
                game.setScreen(new ModeSelectScreen(activity));
            }
    }
}
