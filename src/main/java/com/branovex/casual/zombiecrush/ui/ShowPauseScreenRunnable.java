package com.branovex.casual.zombiecrush.ui;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.screens.LevelScreen;

final class ShowPauseScreenRunnable implements Runnable {

	final GameStage owner;

	ShowPauseScreenRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		// Each run builds a fresh LevelScreen for the activity.
		ZombieActivity.getGame().setScreen(new LevelScreen(ZombieActivity.instance));
	}
}
