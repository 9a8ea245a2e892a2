package com.branovex.casual.zombiecrush.screens;

final class RestartTask implements Runnable {
	final LevelScreen screen;

	RestartTask(LevelScreen levelScreen) {
		screen = levelScreen;
	}

	/**
	 * Runs access$1000 on the level screen once the action holding this task runs.
	 */
	public final void run() {
		LevelScreen.access$1000(screen);
	}
}
