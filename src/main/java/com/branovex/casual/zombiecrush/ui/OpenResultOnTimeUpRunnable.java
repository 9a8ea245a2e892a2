/*
 * Posted by ControlStage.act when a timed run's clock reaches zero. When run on the render thread,
 * it replaces the current screen with a new MainMenuScreen.
 */
package com.branovex.casual.zombiecrush.ui;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.screens.MainMenuScreen;

final class OpenResultOnTimeUpRunnable implements Runnable {

	final ControlStage owner;

	OpenResultOnTimeUpRunnable(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final void run() {
		// The new MainMenuScreen is built from the owner's activity.
		ZombieActivity.getGame().setScreen(new MainMenuScreen(owner.activity));
	}
}
