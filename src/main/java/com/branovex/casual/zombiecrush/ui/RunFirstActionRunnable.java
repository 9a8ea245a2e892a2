package com.branovex.casual.zombiecrush.ui;

/**
 * Each run removes the owning stage's finalWaveGroup.
 */
final class RunFirstActionRunnable implements Runnable {
	final GameStage owner;

	RunFirstActionRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		((GameStage) owner).finalWaveGroup.remove();
	}
}
