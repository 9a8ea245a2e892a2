/*
 * Handles the revive-pack label of the continue panel. It stops the run, clears the won flag and
 * plays the click sound, then passes option 1 to ModeSelectPanel.selectOption, which hides the
 * panel and sends message 4.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.model.GameState;

final class RevivePackClickListener extends ClickListener {

	final ModeSelectPanel owner;

	RevivePackClickListener(ModeSelectPanel modeselectpanel) {
		owner = modeselectpanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Both result flags are cleared before selectOption runs with option 1.
		GameState.setPlaying(false);
		GameState.setWon(false);
		GameAssets.playSound(GameAssets.buttonSound);
		ModeSelectPanel.selectOption(owner, 1);
	}
}
