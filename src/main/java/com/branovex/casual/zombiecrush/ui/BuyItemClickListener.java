/*
 * Handles a purchase click on the mode select panel. With enough brains it spends them and starts
 * the game through the panel's stage; otherwise it clears the playing and won flags and selects
 * option 1.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.model.GameState;

final class BuyItemClickListener extends ClickListener {

	final ModeSelectPanel owner;

	BuyItemClickListener(ModeSelectPanel modeselectpanel) {
		owner = modeselectpanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		// The count is read before any change: 25 brains leaves 5 and starts the game, while 19
		// takes the else branch and spends nothing.
		int brains = GameSettings.getBrainStrength();
		// Costs 20 brains; otherwise fall back to option 1
		if (brains >= 20) {
			GameSettings.getInstance().setBrainStrength(brains - 20);
			owner.stage.startGame();
		} else {
			GameState.setPlaying(false);
			GameState.setWon(false);
			ModeSelectPanel.selectOption(owner, 1);
		}
	}
}
