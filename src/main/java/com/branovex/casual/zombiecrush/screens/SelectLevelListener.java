/*
 * Bound to one LevelScreen at construction; each click on its actor goes to that screen as a fixed
 * option code, whatever point inside the actor was hit.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class SelectLevelListener extends ClickListener {
	final LevelScreen screen;

	SelectLevelListener(LevelScreen levelScreen) {
		super();
		screen = levelScreen;
	}

	/**
	 * Plays the click sound, then selects option 2 on the level screen.
	 */
	public final void clicked(InputEvent event, float fromX, float fromY) {
		GameAssets.playSound(GameAssets.buttonSound);
		screen.selectOption(2);
	}
}
