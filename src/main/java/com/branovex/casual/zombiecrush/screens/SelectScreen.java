/*
 * Lays out 33 entries, each with a name from stringsA and a text from stringsB, in one wide group
 * inside a clipping table that shows a 330 by 400 window. An entry is green when GameSettings
 * reports it achieved. The prev and next listeners receive this screen and work on page,
 * prevButton and nextButton. The back key is polled in render and slides the whole stage root away
 * before OpenStageTask runs.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * The achievements: 33 of them, three to a page of 330, paged with prev and next (pages 0..10).
 */
public final class SelectScreen implements Screen {

	ZombieActivity game, activity;
	final Stage stage;
	final Group pageGroup = new Group();
	Actor nextButton, prevButton;
	int page;
	boolean leaving;

	public SelectScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		stage = new Stage(new StretchViewport(480F, 800F), ZombieActivity.game.getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		for (int i = 0; i < 33; i++) {
			Button entry = MenuArt.button(GameAssets.stringsA[i], GameSettings.getInstance().isAchieved(i) ? Color.FOREST : Color.DARK_GRAY,
					330F * (i / 3), 280F - 140F * (i % 3), 330F, 120F);
			// row starts a new table line, so the description sits under the name inside the
			// button.
			entry.row();
			entry.add(new Label(GameAssets.stringsB[i], GameState.labelStyle));
			pageGroup.addActor(entry);
		}
		Table window = new Table();
		// Clipping hides the entries outside the 330-wide window, so only the page moved into view
		// shows.
		window.setClip(true);
		window.setBounds(75F, 200F, 330F, 400F);
		// The group is added as a plain child, not as a table cell, so the table's layout leaves
		// its positions alone.
		window.addActor(pageGroup);
		stage.addActor(window);
		prevButton = MenuArt.button("<", Color.TEAL, 5F, 370F, 60F, 60F);
		prevButton.addListener(new DecrementListener(this));
		// The screen starts on page 0, so there is no earlier page.
		prevButton.setVisible(false);
		nextButton = MenuArt.button(">", Color.TEAL, 415F, 370F, 60F, 60F);
		nextButton.addListener(new IncrementListener(this));
		stage.addActor(prevButton);
		stage.addActor(nextButton);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// The back key leads back to the hub
		if (!leaving && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			leaving = true;
			Gdx.input.setInputProcessor(null);
			// The root moves, so everything on the stage, the background included, slides out.
			stage.getRoot().addAction(Actions.sequence(Actions.moveBy(0F, -800F, 0.3F), Actions.run(new OpenStageTask(this))));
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
