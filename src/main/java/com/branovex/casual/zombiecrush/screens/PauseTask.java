package com.branovex.casual.zombiecrush.screens;

/**
 * Runnable that shows the owner's chosen locked notice (shownNotice) when it runs.
 */
final class PauseTask implements Runnable {

	
	final ModeSelectScreen owner;

	
	PauseTask(ModeSelectScreen screen) {
		owner = screen;
	}

	@Override
	public final void run() {
		owner.shownNotice.setVisible(true);
	}
}
