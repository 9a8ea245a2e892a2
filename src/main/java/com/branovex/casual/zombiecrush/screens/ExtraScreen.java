/*
 * libGDX screen that shows the background and a more-games image on a stretched 480 x 800 stage,
 * which takes input while the screen is shown. Each frame, render polls the back key; the first
 * press slides the stage root down and then runs SwitchToGameRunnable.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;

/**
 * The "more games" page of the hub; the back key returns to the hub.
 */
public final class ExtraScreen implements Screen {

	ZombieActivity game, activity;
	final Stage stage;
	boolean leaving;

	public ExtraScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		// The stage draws with the game's shared batch, and dispose frees only the stage, not that
		// batch.
		stage = new Stage(new StretchViewport(480F, 800F), ZombieActivity.game.getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		Image more = new Image(GameAssets.moreGamesRegion);
		more.setBounds(90F, 350F, 300F, 100F);
		stage.addActor(more);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// The back key leads back to the hub
		if (!leaving && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			// isKeyPressed stays true while the key is held, so the flag stops later frames from
			// queueing the slide again.
			leaving = true;
			// The root moves 800 down over 0.3 s before the switch runs.
			stage.getRoot().addAction(Actions.sequence(Actions.moveBy(0F, -800F, 0.3F), Actions.run(new SwitchToGameRunnable(this))));
		}
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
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
		stage.dispose();
	}
}
