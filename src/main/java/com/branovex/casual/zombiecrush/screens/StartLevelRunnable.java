package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class StartLevelRunnable implements Runnable
{
    final LevelScreen outer;

    StartLevelRunnable(LevelScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        // Game music is stopped before menu music starts, so this call never starts both together.
        // MapScreen (the map) then takes over.
        GameAssets.stopMusic(GameAssets.gameMusic);
        GameAssets.playMusic(GameAssets.mainMenuMusic, true);
        ZombieActivity.getGame().setScreen(new MapScreen(outer.activity));
    }
}
