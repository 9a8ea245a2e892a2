package com.branovex.casual.zombiecrush.ui;

final class RemoveLightningImageRunnable implements Runnable {

	final GameStage owner;

	RemoveLightningImageRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		((GameStage) owner).lightningImages[((GameStage) owner).lightningIndex]
				.remove();
		// After the current image is used, the index advances and wraps from 19 back to 0,
		// covering 20 slots.
		GameStage gamestage = (GameStage) owner;
		gamestage.lightningIndex = 1 + gamestage.lightningIndex;
		// Cycle through the 20 lightning images
		if (((GameStage) owner).lightningIndex > 19)
			((GameStage) owner).lightningIndex = 0;
	}
}
