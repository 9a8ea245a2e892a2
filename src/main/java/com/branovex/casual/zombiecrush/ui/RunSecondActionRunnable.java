package com.branovex.casual.zombiecrush.ui;

/**
 * Each run calls levelGroup.a() on the owning stage.
 */
final class RunSecondActionRunnable implements Runnable {

	final GameStage owner;

	RunSecondActionRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		((GameStage) owner).levelGroup.a();
	}
}
