package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;

final class IncrementAndSwitchRunnable implements Runnable
{
    final LevelScreen outer;

    IncrementAndSwitchRunnable(LevelScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        // Adds exactly one to storyLevel per run, before GameScreen is constructed, so the level is already
        // raised by then.
        GameState.storyLevel++;
        System.gc();
        ZombieActivity.getGame().setScreen(new GameScreen(outer.activity));
    }
}
