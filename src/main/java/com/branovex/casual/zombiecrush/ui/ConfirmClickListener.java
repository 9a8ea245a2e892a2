/*
 * On a confirm click, plays the button sound, pauses the game, removes the control stage's popup
 * if one is set and clears the ready flag.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.model.GameState;

final class ConfirmClickListener extends ClickListener {

	final ControlStage owner;

	ConfirmClickListener(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		owner.game.setPaused(true);
		// With no popup set, removal is skipped, but the pause and the ready reset still happen.
		if (owner.popup != null) {
			owner.popup.remove();
		}

		GameState.setReady(false);
	}
}
