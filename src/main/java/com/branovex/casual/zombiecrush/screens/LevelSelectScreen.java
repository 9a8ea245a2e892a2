package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Screen;
import com.branovex.casual.zombiecrush.ZombieActivity;

/**
 * The hub shown after loading.
 */
public final class LevelSelectScreen implements Screen {

	ZombieActivity activity;

	public LevelSelectScreen(ZombieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
