/*
 * Removes the current lightning image and advances GameStage.lightningIndex, so repeated runs
 * clear lightningImages in ring order. The array needs at least 20 entries for the wrap to stay in
 * bounds.
 */
package com.branovex.casual.zombiecrush.ui;

final class RemoveLightningImageRunnable implements Runnable {

	final GameStage owner;

	RemoveLightningImageRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		owner.lightningImages[owner.lightningIndex].remove();
		// After the current image is used, the index advances and wraps from 19 back to 0,
		// covering 20 slots.
		owner.lightningIndex++;
		// Cycle through the 20 lightning images
		if (owner.lightningIndex > 19)
			owner.lightningIndex = 0;
	}
}
