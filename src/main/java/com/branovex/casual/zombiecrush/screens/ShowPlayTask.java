/*
 * Replaces the current screen with a new LevelSelectScreen built on the owning ModeSelectScreen's
 * game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.ZombieActivity;

final class ShowPlayTask implements Runnable {

	
	final ModeSelectScreen owner;

	
	ShowPlayTask(ModeSelectScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		ZombieActivity.getInstance().setScreen(new LevelSelectScreen(owner.game));
	}
}
