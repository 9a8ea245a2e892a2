package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

/**
 * Runnable that replaces the current screen with a new MapScreen built on the owner's
 * game.
 */
final class ShowLevelTask implements Runnable {

	
	final ModeSelectScreen owner;

	
	ShowLevelTask(ModeSelectScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		ZombieActivity.getInstance().setScreen(new MapScreen(owner.game));
	}
}
