package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class SelectLevelListener extends ClickListener {
	final LevelScreen screen;

	SelectLevelListener(LevelScreen levelScreen) {
		super();
		screen = levelScreen;
	}

	/**
	 * Plays the click sound, then passes 2 to access$2900 on the level screen.
	 */
	public final void a(float fromX, float fromY) {
		GameAssets.playSound(GameAssets.buttonSound);
		LevelScreen.access$2900(screen, 2);
	}
}
