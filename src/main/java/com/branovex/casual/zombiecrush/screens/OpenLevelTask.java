/*
 * Runs after the main menu's exit slide: it stops game music, loops the main menu music, and
 * replaces the screen with a new ModeSelectScreen for the same activity.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class OpenLevelTask implements Runnable {
	final PlayButtonListener listener;

	OpenLevelTask(PlayButtonListener playButtonListener) {
		listener = playButtonListener;
	}

	public final void run() {
		GameAssets.stopMusic(GameAssets.gameMusic);
		GameAssets.playMusic(GameAssets.mainMenuMusic, true);
		ZombieActivity.getGame().setScreen(new ModeSelectScreen(listener.screen.activity));
	}
}
