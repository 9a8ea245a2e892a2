/*
 * Shows three mode buttons in one group and two hidden notices on the stage. StoryButtonListener
 * calls startGame with 2, and the other listeners receive this screen as well. showLocked flashes
 * one notice, while startGame slides the buttons down 800 units and then runs the task chosen by
 * its number. The back key is polled in render and calls startGame with 0; leaving stops it from
 * firing again.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;

/**
 * The mode screen: the story, and the two endless modes that the story progress unlocks (dig at 5
 * levels, mom at 10).
 */
public final class ModeSelectScreen implements Screen {

	ZombieActivity game, activity;
	final Stage stage;
	final Group buttons = new Group();
	/**
	 * shownNotice holds the notice that showLocked flashed last.
	 */
	Actor playButton, digButton, momButton, shownNotice;
	/**
	 * Both notices share the same bounds, so showLocked hides the other one first.
	 */
	final Actor[] lockedNotices = new Actor[2];
	boolean leaving;

	public ModeSelectScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		stage = new Stage(new StretchViewport(480F, 800F), ZombieActivity.game.getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		playButton = MenuArt.button("Story", Color.FOREST, 120F, 520F, 240F, 90F);
		playButton.addListener(new StoryButtonListener(this));
		digButton = MenuArt.button("Survival", Color.ROYAL, 120F, 380F, 240F, 90F);
		digButton.addListener(new DigButtonListener(this));
		momButton = MenuArt.button("Time Rush", Color.PURPLE, 120F, 240F, 240F, 90F);
		momButton.addListener(new MomButtonListener(this));
		buttons.addActor(playButton);
		buttons.addActor(digButton);
		buttons.addActor(momButton);
		stage.addActor(buttons);
		lockedNotices[0] = MenuArt.button("Locked: clear 5 levels", Color.FIREBRICK, 40F, 100F, 400F, 80F);
		lockedNotices[1] = MenuArt.button("Locked: clear 10 levels", Color.FIREBRICK, 40F, 100F, 400F, 80F);
		for (Actor notice : lockedNotices) {
			notice.setVisible(false);
			// Notices ignore touches, so a notice on screen takes no taps.
			notice.setTouchable(Touchable.disabled);
			stage.addActor(notice);
		}
	}

	/**
	 * Shows locked notice n (0 dig, 1 mom) for a moment.
	 */
	static void showLocked(ModeSelectScreen screen, int n) {
		// 1 - n picks the other notice; n must be 0 or 1, because the array has two entries.
		screen.lockedNotices[1 - n].setVisible(false);
		screen.shownNotice = screen.lockedNotices[n];
		// Clearing earlier actions restarts the timer, so a repeated tap counts the 1.5 seconds
		// from the latest request.
		screen.shownNotice.clearActions();
		// The run step happens at once; after 1.5 seconds the notice is hidden again.
		screen.shownNotice.addAction(Actions.sequence(Actions.run(new PauseTask(screen)),
				Actions.delay(1.5F), Actions.visible(false)));
	}

	/**
	 * Leaves through the exit animation: 1 starts the chosen endless mode, 2 opens the story map,
	 * 0 goes back to the hub.
	 */
	static void startGame(ModeSelectScreen screen, int n) {
		// Any n other than 1 or 2 falls to ShowPlayTask, so the back key's 0 leads there.
		Runnable next = n == 1 ? new GcShowAdTask(screen) : n == 2 ? new ShowLevelTask(screen) : new ShowPlayTask(screen);
		screen.leaving = true;
		// Input is cut, so no button can start a second exit during the slide.
		Gdx.input.setInputProcessor(null);
		screen.buttons.addAction(Actions.sequence(Actions.moveBy(0F, -800F, 0.3F), Actions.run(next)));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// The key is polled each frame, so without leaving a held key would call startGame again
		// on every frame.
		if (!leaving && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			startGame(this, 0);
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
