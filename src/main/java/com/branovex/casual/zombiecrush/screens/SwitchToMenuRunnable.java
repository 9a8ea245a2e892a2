/*
 * When run, replaces the screen with a new CashScreen. Unlike the other ShopScreen runnables, it
 * passes no activity on.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class SwitchToMenuRunnable implements Runnable
{
    final ShopScreen outer;

    SwitchToMenuRunnable(ShopScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        ZombieActivity.getGame().setScreen(new CashScreen());
    }
}
