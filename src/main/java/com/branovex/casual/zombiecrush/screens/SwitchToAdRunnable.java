/*
 * Requests a garbage collection, then replaces the current screen with a new GameScreen for the
 * LevelScreen's activity. It leaves storyLevel unchanged.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class SwitchToAdRunnable implements Runnable
{
    final LevelScreen outer;

    SwitchToAdRunnable(LevelScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        System.gc();
        ZombieActivity.getGame().setScreen(new GameScreen(outer.activity));
    }
}
