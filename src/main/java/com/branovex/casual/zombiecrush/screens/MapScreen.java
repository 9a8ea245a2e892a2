/*
 * Lays out the 60 story levels as coloured icons on three 480-wide pages, all inside one group,
 * then adds page buttons. Every icon gets its own LevelTouchListener bound to this screen, and the
 * page listeners get the screen too; currentPage, prevButton and nextButton are the state they
 * share. The back key is polled in render, not taken from an input processor, and the leaving flag
 * keeps that exit from starting twice.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * The story map: three pages of 20 level icons. Levels with a score and the next one are playable.
 */
public final class MapScreen implements Screen {

	ZombieActivity game, activity;
	final Stage stage;
	final Group pagesGroup = new Group();
	/**
	 * Indexed by level number from 0; icon i shows the label i + 1.
	 */
	final Actor[] levelIcons = new Actor[60];
	Actor nextButton, prevButton;
	/**
	 * currentLevelIndex is the constructor's loop counter and ends at 60; nextLevel is the stored
	 * highest unlocked level.
	 */
	int currentLevelIndex, nextLevel, currentPage;
	boolean leaving;

	public MapScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		stage = new Stage(new StretchViewport(480F, 800F), ZombieActivity.game.getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		GameSettings settings = GameSettings.getInstance();
		nextLevel = settings.getMaxUnlockedLevel();
		for (currentLevelIndex = 0; currentLevelIndex < levelIcons.length; currentLevelIndex++) {
			int i = currentLevelIndex;
			// A level with a score is green, the one equal to nextLevel is gold, and all others
			// are grey; a scored level stays green even when it is nextLevel.
			Color color = settings.getLevelScore(i) > 0 ? Color.FOREST : i == nextLevel ? Color.GOLDENROD : Color.DARK_GRAY;
			// i / 20 is the page and shifts x by 480; i % 4 is the column and i % 20 / 4 the row.
			// For i 24 this gives page 1, column 0, row 1, so x is 510 and y is 490.
			levelIcons[i] = MenuArt.button(String.valueOf(i + 1), color,
					480F * (i / 20) + 30F + 110F * (i % 4), 600F - 110F * (i % 20 / 4), 90F, 90F);
			levelIcons[i].addListener(new LevelTouchListener(this));
			pagesGroup.addActor(levelIcons[i]);
		}
		stage.addActor(pagesGroup);
		prevButton = MenuArt.button("<", Color.TEAL, 20F, 20F, 80F, 60F);
		prevButton.addListener(new PagePrevListener(this));
		// The map opens on the first page, so there is no earlier page to go to.
		prevButton.setVisible(false);
		nextButton = MenuArt.button(">", Color.TEAL, 380F, 20F, 80F, 60F);
		nextButton.addListener(new PageNextListener(this));
		stage.addActor(prevButton);
		stage.addActor(nextButton);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// The back key leads back to the mode screen
		if (!leaving && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			leaving = true;
			Gdx.input.setInputProcessor(null);
			// Only the icons slide away; the page buttons stay until the next screen takes over.
			pagesGroup.addAction(Actions.sequence(Actions.moveBy(0F, -800F, 0.3F), Actions.run(new ShowMenuTask(this))));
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
