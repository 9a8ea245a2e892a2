/*
 * Removes the control stage's popup when a touch on the listened actor is released, and clears the
 * ready flag in GameState.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.model.GameState;

final class BackgroundTouchListener extends InputListener {
	final ControlStage owner;

	BackgroundTouchListener(ControlStage stage) {
		owner = stage;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning true claims the touch, so scene2d delivers the matching touchUp to this
		// listener; without it the popup would not close here.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		owner.popup.remove();
		GameState.setReady(false);
	}

}
