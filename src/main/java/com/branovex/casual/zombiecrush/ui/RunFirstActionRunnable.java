package com.branovex.casual.zombiecrush.ui;

/**
 * Each run calls finalWaveGroup.a() on the owning stage.
 */
final class RunFirstActionRunnable implements Runnable {
	final GameStage owner;

	RunFirstActionRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		((GameStage) owner).finalWaveGroup.a();
	}
}
