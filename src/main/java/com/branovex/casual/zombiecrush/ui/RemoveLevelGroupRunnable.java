/*
 * Wraps the removal of GameStage's levelGroup in a Runnable, so it can be posted or scheduled
 * instead of called directly.
 */
package com.branovex.casual.zombiecrush.ui;

/**
 * Each run removes the owning stage's levelGroup.
 */
final class RemoveLevelGroupRunnable implements Runnable {

	final GameStage owner;

	RemoveLevelGroupRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		owner.levelGroup.remove();
	}
}
