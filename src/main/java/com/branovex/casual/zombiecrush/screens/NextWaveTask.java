/*
 * Stops the game music, starts the main menu music with its flag set to true, requests garbage
 * collection and switches to a new ModeSelectScreen on the owner's game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class NextWaveTask implements Runnable {

	
	final MainMenuScreen owner;

	
	NextWaveTask(MainMenuScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		GameAssets.stopMusic(GameAssets.gameMusic);
		GameAssets.playMusic(GameAssets.mainMenuMusic, true);

		System.gc();
		ZombieActivity.getInstance().setScreen(new ModeSelectScreen(owner.game));
	}
}
