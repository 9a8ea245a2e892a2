/*
 * When run, calls refresh on the owning ControlStage's game, skipping the call while that game is
 * null.
 */
package com.branovex.casual.zombiecrush.ui;

final class RefreshStageRunnable implements Runnable {

	final ControlStage owner;

	RefreshStageRunnable(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final void run() {
		if (owner.game != null) {
			owner.game.refresh();
		}
	}
}
