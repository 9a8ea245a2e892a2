/*
 * Attached to timeRushCardSelected, which is visible only in the survival view. A touch calls
 * selectTab(false) to show the time rush scores and returns true to claim the touch.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TimeRushCardListener extends InputListener {
	final HighScoreScreen screen;

	TimeRushCardListener(HighScoreScreen highScoreScreen) {
		super();
		screen = highScoreScreen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float fromX, float fromY, int pointer, int button) {
		screen.selectTab(false);
		return true;
	}
}
