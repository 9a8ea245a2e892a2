package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;

final class ContinueRunnable implements Runnable
{
    final ShopScreen outer;

    ContinueRunnable(ShopScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        // Only a gameMode of exactly 103 leads to the story map. Any other value, higher or lower,
        // leads to the mode screen.
        if(GameState.gameMode == 103)
            ZombieActivity.getGame().setScreen(new MapScreen(outer.activity));
        else
            ZombieActivity.getGame().setScreen(new ModeSelectScreen(outer.activity));
    }
}
