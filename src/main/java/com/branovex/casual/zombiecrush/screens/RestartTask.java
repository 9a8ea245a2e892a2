package com.branovex.casual.zombiecrush.screens;

final class RestartTask implements Runnable {
	final LevelScreen screen;

	RestartTask(LevelScreen levelScreen) {
		screen = levelScreen;
	}

	/**
	 * Starts the star chain on the level screen once the action holding this task runs.
	 */
	public final void run() {
		LevelScreen.showFirstStar(screen);
	}
}
