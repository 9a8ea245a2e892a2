/*
 * Replaces the current screen with a new ModeSelectScreen built on the owning MapScreen's game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class ShowMenuTask implements Runnable {

	
	final MapScreen owner;

	
	ShowMenuTask(MapScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		ZombieActivity.getInstance().setScreen(new ModeSelectScreen(owner.game));
	}
}
