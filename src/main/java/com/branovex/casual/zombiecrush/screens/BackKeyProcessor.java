package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.InputProcessor;

final class BackKeyProcessor implements InputProcessor {
	final MainMenuScreen screen;

	BackKeyProcessor(MainMenuScreen mainMenuScreen) {
		screen = mainMenuScreen;
	}

	/**
	 * access$1000 is called with 1 for every key code; only the return value depends on the code
	 * being 4.
	 */
	public final boolean a(int keyCode) {
		boolean backPressed = keyCode == 4;
		MainMenuScreen.access$1000(screen, 1);
		return backPressed;
	}

	/**
	 * The remaining callbacks all return false and report nothing as handled.
	 */
	public final boolean a(char character) {
		return false;
	}

	public final boolean b(int keyCode) {
		return false;
	}

	public final boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public final boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	public final boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
