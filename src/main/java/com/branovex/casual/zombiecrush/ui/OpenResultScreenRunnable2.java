package com.branovex.casual.zombiecrush.ui;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.screens.MainMenuScreen;

final class OpenResultScreenRunnable2 implements Runnable {

	final ControlStage owner;

	OpenResultScreenRunnable2(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final void run() {
		// The new MainMenuScreen is built from the owner's activity.
		ZombieActivity.getGame().setScreen(new MainMenuScreen(owner.activity));
	}
}
