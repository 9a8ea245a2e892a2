/*
 * Handles presses on the mode screen's story button: touchDown plays the click and enlarges the
 * button, and touchUp sets the story mode, restores the size and hands off to
 * ModeSelectScreen.startGame with 2.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;

/**
 * Play button on the mode screen; releasing it always starts story mode.
 */
final class StoryButtonListener extends InputListener {

	
	final ModeSelectScreen owner;

	
	StoryButtonListener(ModeSelectScreen screen) {
		super();
		owner = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// The sound plays on press, not on release.
		GameAssets.playSound(GameAssets.buttonSound);
		// The button grows about its centre because MenuArt sets the origin there and turns on
		// transform.
		owner.playButton.setScale(1.1F);
		// Returning true claims the touch, which is what lets this listener receive touchUp.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		// 103 makes GameStage build story levels and reset the story counters; it must be set
		// before startGame.
		GameState.gameMode = 103;
		// touchUp arrives wherever the finger is released, even off the button, so any release
		// after a press starts the story.
		owner.playButton.setScale(1.0F);
		ModeSelectScreen.startGame(owner, 2);
	}
}
