/*
 * Requests garbage collection, then replaces the current screen with a new GameScreen built on the
 * owning MainMenuScreen's game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class GcShowAdWaveTask implements Runnable {

	
	final MainMenuScreen owner;

	
	GcShowAdWaveTask(MainMenuScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		System.gc();
		ZombieActivity.getInstance().setScreen(new GameScreen(owner.game));
	}
}
