/*
 * Attached to survivalCardSelected, which is visible only in the time rush view. A touch returns
 * to survival scores through selectTab(true) and returns true to claim it.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SurvivalDimListener extends InputListener {
	final HighScoreScreen screen;

	SurvivalDimListener(HighScoreScreen highScoreScreen) {
		super();
		screen = highScoreScreen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float fromX, float fromY, int pointer, int button) {
		screen.selectTab(true);
		return true;
	}
}
