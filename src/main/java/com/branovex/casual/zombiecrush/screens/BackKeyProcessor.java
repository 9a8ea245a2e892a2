package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

final class BackKeyProcessor extends InputAdapter {
	final MainMenuScreen screen;

	BackKeyProcessor(MainMenuScreen mainMenuScreen) {
		screen = mainMenuScreen;
	}

	/**
	 * Only the back key selects option 1 and is reported as handled.
	 */
	@Override
	public final boolean keyDown(int keyCode) {
		boolean backPressed = keyCode == Input.Keys.BACK;
		if (backPressed)
			MainMenuScreen.selectOption(screen, 1);
		return backPressed;
	}
}
