/*
 * Requests garbage collection, then replaces the current screen with a new GameScreen built on the
 * owning ModeSelectScreen's game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class GcShowAdTask implements Runnable {

	
	final ModeSelectScreen owner;

	
	GcShowAdTask(ModeSelectScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		System.gc();
		ZombieActivity.getInstance().setScreen(new GameScreen(owner.game));
	}
}
