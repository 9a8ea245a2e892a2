/*
 * Detaches GameStage's finalWaveGroup from its parent. A later run finds no parent and changes
 * nothing.
 */
package com.branovex.casual.zombiecrush.ui;

/**
 * Each run removes the owning stage's finalWaveGroup.
 */
final class RemoveFinalWaveGroupRunnable implements Runnable {
	final GameStage owner;

	RemoveFinalWaveGroupRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		owner.finalWaveGroup.remove();
	}
}
