/*
 * Switches the game to a new ShopScreen built from the activity; CashScreen runs this at the end
 * of its exit animation.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class OpenBrainScreenRunnable implements Runnable {
	private final CashScreen cashScreen;

	OpenBrainScreenRunnable(CashScreen cashScreen) {
		this.cashScreen = cashScreen;
	}

	@Override
	public void run() {
		ZombieActivity.getGame().setScreen(new ShopScreen(
				ZombieActivity.instance));
	}
}
