/*
 * Builds the hub menu on a 480 by 800 stretched stage: a title, a column of 200 by 60 buttons, a
 * help button and a menu icon, all in the buttons group, plus a menu panel that holds three
 * toggles and their off marks. Each control gets its own listener object, which receives this
 * screen. The shop button's inline listener shows how the screen is left: it sets openShop,
 * closing and active, and the next render slides the buttons group away and then runs a
 * ScreenSwitchRunnable. show refreshes the off marks from the stored settings before it connects
 * input.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * The hub shown after loading: play, high scores, achievements, shop, more, reset, help and the
 * settings gear with the music, sound and vibrate toggles.
 */
public final class LevelSelectScreen implements Screen {

	/**
	 * game and activity always hold the same object, because the constructor assigns them
	 * together.
	 */
	ZombieActivity game, activity;
	final Stage stage;
	/**
	 * Every menu actor, the menu panel included, sits in this group, so one move action carries
	 * the whole menu off screen.
	 */
	final Group buttons = new Group();
	Group menuPanel = new Group();
	Actor menuButton, menuIcon, musicButton, soundButton, vibrateButton;
	Actor musicOffIcon, soundOffIcon, vibrateOffIcon;
	/**
	 * render acts only when closing is true and active is false, and it then clears closing, so
	 * the exit starts once.
	 */
	boolean menuOpen, closing, active = true;
	boolean openHighScore, openSelect, openShop, openExtra;

	public LevelSelectScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		stage = new Stage(new StretchViewport(480F, 800F), ZombieActivity.game.getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		Image title = new Image(GameAssets.titleRegion);
		title.setBounds(90F, 560F, 300F, 180F);
		buttons.addActor(title);
		// Buttons step down the column 70 apart, at 470, 400, 330, 260, 190 and 120; each is 60
		// high, which leaves a 10 unit gap between them.
		add(MenuArt.button("Play", Color.FOREST, 140F, 470F, 200F, 60F), new ClickConfirmListener(this));
		Image highScore = new Image(GameAssets.highScoreRegion);
		highScore.setBounds(140F, 400F, 200F, 60F);
		add(highScore, new ClickUnlockListener(this));
		add(MenuArt.button("Achievements", Color.ROYAL, 140F, 330F, 200F, 60F), new ClickPlayListener(this));
		// The click sets flags instead of switching screens, so the switch waits for render to
		// start the exit animation.
		add(MenuArt.button("Shop", Color.GOLDENROD, 140F, 260F, 200F, 60F), new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameAssets.playSound(GameAssets.buttonSound);
				openShop = true;
				closing = true;
				active = false;
			}
		});
		Button more = new Button(new TextureRegionDrawable(GameAssets.moreGamesRegion), new TextureRegionDrawable(GameAssets.moreGamesRegion1));
		more.setBounds(140F, 190F, 200F, 60F);
		add(more, new ClickSelectListener(this));
		add(MenuArt.button("Reset", Color.FIREBRICK, 140F, 120F, 200F, 60F), new ClickResetListener(this));
		Button help = new Button(new TextureRegionDrawable(GameAssets.helpRegion), new TextureRegionDrawable(GameAssets.helpPushRegion));
		help.setBounds(390F, 20F, 70F, 70F);
		add(help, new SendMessageListener(this));

		// menuButton and menuIcon are the same image; putting the origin at half of 70 lets it
		// turn about its middle.
		menuButton = menuIcon = new Image(GameAssets.menuIcon);
		menuButton.setBounds(20F, 20F, 70F, 70F);
		menuButton.setOrigin(35F, 35F);
		add(menuButton, new RotateButtonListener(this));
		// The toggles sit in the panel at y 0, 70 and 140; each off mark is placed at x 80 and 20
		// higher, over the right end of its toggle.
		musicButton = toggle("Music", 0F, new MusicToggleListener(this));
		soundButton = toggle("Sound", 70F, new SoundToggleListener(this));
		vibrateButton = toggle("Vibrate", 140F, new VibrateToggleListener(this));
		musicOffIcon = offIcon(0F);
		soundOffIcon = offIcon(70F);
		vibrateOffIcon = offIcon(140F);
		menuPanel.setBounds(20F, 100F, 120F, 200F);
		// A y scale of 0 about the panel's bottom-left origin flattens it to no height, so the
		// toggles start out unseen.
		menuPanel.setScale(0.5F, 0F);
		buttons.addActor(menuPanel);
		stage.addActor(buttons);
		GameAssets.playMusic(GameAssets.mainMenuMusic, true);
	}

	private void add(Actor actor, EventListener listener) {
		actor.addListener(listener);
		buttons.addActor(actor);
	}

	/**
	 * Toggles go into menuPanel rather than buttons, so they follow the panel's scale; the panel
	 * itself sits in buttons and leaves with the menu.
	 */
	private Actor toggle(String word, float y, EventListener listener) {
		Actor button = MenuArt.button(word, Color.TEAL, 0F, y, 120F, 60F);
		button.addListener(listener);
		menuPanel.addActor(button);
		return button;
	}

	private Actor offIcon(float y) {
		Actor icon = MenuArt.button("off", Color.RED, 80F, y + 20F, 40F, 40F);
		// A disabled off mark is skipped by hit tests, so a tap on it reaches the toggle
		// underneath.
		icon.setTouchable(Touchable.disabled);
		menuPanel.addActor(icon);
		return icon;
	}

	/**
	 * Clears the story progress: every level's score and stars.
	 */
	void resetGame() {
		GameSettings settings = GameSettings.getInstance();
		// Clears the 60 story levels, indices 0 to 59, the same count that MapScreen lays out.
		for (int i = 0; i < 60; i++) {
			settings.setLevelScore(i, 0);
			settings.setLevelStar(i, 0);
		}
	}

	/**
	 * Shows the off marks of the settings as they are stored.
	 */
	void updateScreen() {
		GameSettings settings = GameSettings.getInstance();
		// Each mark is visible when its setting is off; music and sound are read from static
		// fields, vibration through the instance.
		musicOffIcon.setVisible(!GameSettings.musicOn);
		soundOffIcon.setVisible(!GameSettings.soundOn);
		vibrateOffIcon.setVisible(!settings.isVibratorOn());
	}

	@Override
	public void show() {
		updateScreen();
		// The stage comes first, so an event the stage handles is not passed on to the back key
		// handler.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, new BackKeyHandler(this, this)));
	}

	@Override
	public void render(float delta) {
		// A button set closing: stop taking input and leave through the exit animation.
		if (closing && !active) {
			closing = false;
			// Input is cut before the slide, so no second tap can start another exit.
			Gdx.input.setInputProcessor(null);
			// The run step fires only after the 0.3 second, 800 unit slide (the full viewport
			// height), so the next screen appears once the menu is gone.
			buttons.addAction(Actions.sequence(Actions.moveBy(0F, -800F, 0.3F),
					Actions.run(new ScreenSwitchRunnable(this))));
		}
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera, so the 480 by 800 space fills the window.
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
