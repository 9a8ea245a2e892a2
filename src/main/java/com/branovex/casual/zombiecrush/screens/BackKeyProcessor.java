package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.InputAdapter;

final class BackKeyProcessor extends InputAdapter {
	final MainMenuScreen screen;

	BackKeyProcessor(MainMenuScreen mainMenuScreen) {
		screen = mainMenuScreen;
	}

	/**
	 * Only the back key (4) selects option 1 and is reported as handled.
	 */
	@Override
	public final boolean keyDown(int keyCode) {
		boolean backPressed = keyCode == 4;
		if (backPressed)
			MainMenuScreen.selectOption(screen, 1);
		return backPressed;
	}
}
