/*
 * Handles touches on the owner screen's momButton. A press plays the button sound and enlarges the
 * button to 1.1. A release restores scale 1, then either shows locked panel 1 or sets gameMode 102
 * and starts the game.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class MomButtonListener extends InputListener {

	
	final ModeSelectScreen owner;

	
	MomButtonListener(ModeSelectScreen screen) {
		super();
		owner = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		GameAssets.playSound(GameAssets.buttonSound);
		owner.momButton.setScale(1.1F);
		// Returning true claims the touch so this listener also receives touchUp.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		owner.momButton.setScale(1.0F);

		// Example: a max unlocked level of 9 shows locked panel 1, while 10 or more continues to
		// mode 102.
		if (GameSettings.getInstance().getMaxUnlockedLevel() < 10F) {
			ModeSelectScreen.showLocked(owner, 1);
			return;
		} else {
			// GameStage loads level 0 for mode 102 as it does for 101, but shows no numbered wave
			// banner.
			GameState.gameMode = 102;
			ModeSelectScreen.startGame(owner, 1);			
		}
	}
}
