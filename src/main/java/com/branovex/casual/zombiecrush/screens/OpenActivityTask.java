package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class OpenActivityTask implements Runnable {
	final HighScoreScreen screen;

	OpenActivityTask(HighScoreScreen highScoreScreen) {
		screen = highScoreScreen;
	}

	/**
	 * Runs after the exit slide and replaces this screen with the hub (LevelSelectScreen).
	 */
	public final void run() {
		ZombieActivity.getGame().setScreen(new LevelSelectScreen(screen.activity));
	}
}
