/*
 * When run, replaces the current screen with a new LevelSelectScreen built from the ShopScreen's
 * activity.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class RestartLevelRunnable implements Runnable
{
	final ShopScreen outer;
	
	RestartLevelRunnable(ShopScreen screen)
	{
		outer = screen;
	}
	
    public final void run()
    {
        ZombieActivity.getGame().setScreen(new LevelSelectScreen(outer.activity));
    }
}
