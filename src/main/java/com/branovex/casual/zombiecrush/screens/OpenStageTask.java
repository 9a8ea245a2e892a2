package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class OpenStageTask implements Runnable {
	final SelectScreen screen;

	OpenStageTask(SelectScreen selectScreen) {
		screen = selectScreen;
	}

	/**
	 * Replaces the current screen with the hub (LevelSelectScreen) for the same activity.
	 */
	public final void run() {
		ZombieActivity.getGame().setScreen(new LevelSelectScreen(screen.activity));
	}
}
