/*
 * Wraps LevelSelectScreen.updateScreen as a Runnable, and each run calls it once.
 */
package com.branovex.casual.zombiecrush.screens;

final class ScreenUpdateRunnable implements Runnable
{
    final LevelSelectScreen outer;

    ScreenUpdateRunnable(LevelSelectScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        outer.updateScreen();
    }
}
