/*
 * When run, refreshes the owning GameStage's game, doing nothing if that game is null.
 */
package com.branovex.casual.zombiecrush.ui;

final class RefreshPanelRunnable implements Runnable {
	final GameStage owner;

	RefreshPanelRunnable(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final void run() {
		if (owner.game != null)
			owner.game.refresh();
	}
}
