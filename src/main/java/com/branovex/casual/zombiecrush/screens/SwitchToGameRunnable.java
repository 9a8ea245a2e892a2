/*
 * When run, switches from ExtraScreen to a new LevelSelectScreen that shares the same activity.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class SwitchToGameRunnable implements Runnable
{
    final ExtraScreen outer;
        
    SwitchToGameRunnable(ExtraScreen extraScreen) 
    {
        outer = extraScreen;
    }

    public final void run()
    {
        ZombieActivity.getGame().setScreen(new LevelSelectScreen(outer.activity));
    }
}
