/*
 * Handles touches on the owner screen's digButton. A press plays the button sound and enlarges the
 * button to 1.1. A release restores scale 1, then either shows locked panel 0 or sets gameMode 101
 * and starts the game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class DigButtonListener extends InputListener {

	
	final ModeSelectScreen owner;

	
	DigButtonListener(ModeSelectScreen screen) {
		super();
		owner = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		GameAssets.playSound(GameAssets.buttonSound);
		owner.digButton.setScale(1.1F);
		// Returning true claims the touch, so scene2d delivers the matching touchUp to this
		// listener.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		owner.digButton.setScale(1.0F);

		// Below 5, locked panel 0 is shown and gameMode stays unchanged.
		if (GameSettings.getInstance().getMaxUnlockedLevel() < 5F) {
			ModeSelectScreen.showLocked(owner, 0);
			return;
		} else {
			// Mode 101 is the value GameStage checks to load level 0 and to show the numbered wave
			// banner.
			GameState.gameMode = 101;
			ModeSelectScreen.startGame(owner, 1);			
		}
	}
}
