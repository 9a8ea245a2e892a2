/*
 * Runs the in-game HUD on its own stage, drawn above the GameStage. The three item buttons use a
 * handoff: their touch listeners record a drop point and raise a fired flag. On the next frame
 * act() clears each flag, calls into GameStage (a lightning row, a stun around a point, or a meat
 * lure), puts the button back in its slot and re-reads the counts from GameSettings. act() also
 * runs the countdown of mode 102, checks escaped zombies in mode 101, drops actors that walked off
 * the bottom of GameStage and refreshes the labels. The settings and continue panels are groups on
 * this stage, and the show and hide methods only change their visibility.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.actor.Civilian;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.pool.ImagePool;
import com.branovex.casual.zombiecrush.pool.LabelPool;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.GameScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The HUD of a run (GameState.hud): score, wave, the three draggable items with their counts,
 * the pause button with its settings panel, the continue panel and the achievement popups.
 */
public final class ControlStage extends Stage {
	/**
	 * Static so pooled actors can be taken from anywhere; every new ControlStage replaces both
	 * pools with fresh ones.
	 */
	public static ImagePool imagePool;
	public static LabelPool labelPool;

	GameScreen game;
	ZombieActivity activity;
	final GameStage gameStage;
	/**
	 * showAchievement points both fields at the same popup group.
	 */
	Actor popup, fadingPopup;
	OrthographicCamera camera;
	/**
	 * A scratch vector that the drag listeners fill and unproject in place, reused so a drag
	 * allocates nothing per event.
	 */
	Vector3 dragDelta = new Vector3();
	Image lightningButton, mineButton, meatButton;
	Actor lightningTip, mineTip, meatTip;
	float lightningOffsetX, lightningOffsetY, mineOffsetX, mineOffsetY, meatOffsetX, meatOffsetY;
	/**
	 * Handoff flags: a listener sets one on release and act() clears it after using it, so each
	 * drop fires exactly once.
	 */
	boolean lightningFired, mineFired, meatFired, meatThrown;
	/**
	 * Drop points in stage coordinates, taken from the bottom-left corner of the released button.
	 */
	float lightningX, lightningY, mineX, mineY, meatX, meatY;
	float lightningTime, mineTime, meatTime;
	/**
	 * Hands out shadow images, building a new one only when none has been freed back.
	 */
	Pool<Image> effectPool;
	Image mineEffect;
	List<Image> activeEffects = new ArrayList<Image>();
	final Label scoreLabel, waveLabel, lightningCount, mineCount, meatCount;
	final SettingsPanel settingsPanel;
	final ModeSelectPanel modeSelectPanel;

	public ControlStage(GameScreen game, GameStage gameStage, SpriteBatch batch) {
		// Every position in this class is in this 480 by 800 world, stretched to fill the screen
		// whatever its aspect ratio.
		super(new StretchViewport(480, 800), batch);
		this.game = game;
		this.activity = ZombieActivity.instance;
		this.gameStage = gameStage;
		camera = (OrthographicCamera) getCamera();
		// Set before the panels and listeners are built, so anything they reach through
		// GameState.hud already sees this stage.
		GameState.hud = this;
		imagePool = new ImagePool(placeholder(100, 50, Color.ORANGE));
		labelPool = new LabelPool(GameState.smallLabelStyle);
		effectPool = new Pool<Image>() {
			protected Image newObject() {
				return new Image(GameAssets.shadowRegion);
			}
		};
		// mode 102 is a race against the clock that the clocks the zombies drop add to; the code
		// holds no starting time, so a run starts with 60 seconds
		GameState.timeLeft = 60f;
		scoreLabel = label("", 10, 750);
		waveLabel = label("", 250, 750);
		Image pause = new Image(placeholder(60, 60, Color.GRAY));
		pause.setPosition(410, 680);
		pause.addListener(new ConfirmClickListener(this));
		addActor(pause);
		label("||", 425, 685).setTouchable(Touchable.disabled);
		// The x values 30, 190 and 350 must match the slots that act() moves each button back to
		// after a drop.
		lightningButton = itemButton(GameAssets.lightingAnim.getKeyFrame(0), 30, new LightningTouchListener(this));
		mineButton = itemButton(GameAssets.explodeAnim.getKeyFrame(0), 190, new MineTouchListener(this));
		meatButton = itemButton(GameAssets.meatAnim.getKeyFrame(0), 350, new MeatTouchListener(this));
		lightningCount = label("", 100, 10);
		mineCount = label("", 260, 10);
		meatCount = label("", 420, 10);
		lightningTip = label("drag", 30, 110);
		mineTip = label("drag", 190, 110);
		meatTip = label("drag", 350, 110);
		// The panels are added after the buttons and labels, so scene2d draws them on top and
		// offers them touches first.
		settingsPanel = new SettingsPanel(this);
		modeSelectPanel = new ModeSelectPanel(this);
		// Fills the wave and count labels before the first frame; the score label gets its text in
		// act().
		update();
		refreshItems();
	}

	public static TextureRegion placeholder(int width, int height, Color color) {
		// The pixmap is needed only until the Texture has taken its pixels, so it is disposed
		// right away.
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		TextureRegion region = new TextureRegion(new Texture(pixmap));
		pixmap.dispose();
		return region;
	}

	Label label(String text, float x, float y) {
		Label label = new Label(text, GameState.labelStyle);
		label.setPosition(x, y);
		addActor(label);
		return label;
	}

	private Image itemButton(TextureRegion region, float x, EventListener listener) {
		Image button = new Image(region);
		button.setPosition(x, 20);
		// the listeners scale a pressed button to 1.15 and a released one by 1/1.15
		button.setScale(0.869565F);
		button.addListener(listener);
		addActor(button);
		return button;
	}

	/** Records an item use for the analytics, which keep no record here. */
	static void consumeItem(int event, int value) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (lightningFired) {
			lightningFired = false;
			// The lightning uses only the y of the drop point.
			gameStage.startLightning(lightningY);
			lightningButton.setPosition(30, 20);
			refreshItems();
		}
		if (mineFired) {
			mineFired = false;
			gameStage.stunNearby(mineX, mineY);
			mineButton.setPosition(190, 20);
			refreshItems();
		}
		if (meatFired) {
			meatFired = false;
			Image meat = new Image(GameAssets.meatAnim.getKeyFrame(0));
			meat.setPosition(meatX, meatY);
			gameStage.addActor(meat);
			// GameStage reads the lure actor, its point and lureTime from these fields; lureTime
			// restarts at 0 for every new drop.
			gameStage.lure = meat;
			gameStage.lureX = meatX;
			gameStage.lureY = meatY;
			gameStage.lureTime = 0;
			gameStage.luring = true;
			meatButton.setPosition(350, 20);
			refreshItems();
		}
		// Attaches any listed effect that is not yet on a stage, so every effect in the list is
		// drawn on the HUD.
		for (Image effect : activeEffects) {
			if (effect.getStage() == null) addActor(effect);
		}
		mineTime += delta;
		// Once mineTime passes one second, every listed effect is detached and returned to
		// effectPool for reuse, and the list is then emptied.
		if (mineTime > 1f && !activeEffects.isEmpty()) {
			for (Image effect : activeEffects) {
				effect.remove();
				effectPool.free(effect);
			}
			activeEffects.clear();
		}
		if (GameState.isPlaying()) {
			if (GameState.gameMode == 102) {
				GameState.timeLeft -= delta;
				// Clearing the playing flag stops this branch from firing again on later frames.
				// The screen change is posted, so it runs after this act() has finished.
				if (GameState.timeLeft <= 0) {
					GameState.setPlaying(false);
					Gdx.app.postRunnable(new OpenResultOnTimeUpRunnable(this));
				}
			} else if (GameState.gameMode == 101) {
				// a zombie that gets through the bottom edge ends a survival run
				for (Actor actor : gameStage.getRoot().getChildren()) {
					// Civilians and actors named "dead" never count. The break stops at the first
					// match, so the sound plays once per frame.
					if (actor instanceof MovingActor && !(actor instanceof Civilian) && !"dead".equals(actor.getName())
							&& actor.getY() + actor.getHeight() < 0) {
						GameAssets.playSound(GameAssets.lostBloodSound);
						game.refresh();
						break;
					}
				}
			}
		}
		// what walked below the bottom edge leaves the stage (a survival run's zombies are judged above)
		for (Actor actor : gameStage.getRoot().getChildren().begin()) {
			if (actor instanceof MovingActor && actor.getY() + actor.getHeight() < 0 && (GameState.gameMode != 101 || actor instanceof Civilian)) actor.remove();
		}
		gameStage.getRoot().getChildren().end();
		scoreLabel.setText("" + GameState.score);
		// The clock shows whole seconds and never goes below zero: 12.7 shows "time 12" and -0.02
		// shows "time 0".
		if (GameState.gameMode == 102) waveLabel.setText("time " + (int) Math.max(0, GameState.timeLeft));
		// the items work only while the run plays, not under the pause or continue panel
		Touchable items = GameState.isPlaying() ? Touchable.enabled : Touchable.disabled;
		lightningButton.setTouchable(items);
		mineButton.setTouchable(items);
		meatButton.setTouchable(items);
	}

	/** Shows the wave: the story's wave count or the endless level. */
	public void update() {
		// Example: wavesPassed 2 with storyWaves 5 shows "wave 3/5". Mode 102 is not handled here
		// because act() rewrites the label every frame; any other mode leaves the label unchanged.
		if (GameState.gameMode == 103) waveLabel.setText("wave " + (GameState.wavesPassed + 1) + "/" + GameState.storyWaves);
		else if (GameState.gameMode == 101) waveLabel.setText("level " + (GameState.endlessLevel + 1));
	}

	/** Re-reads the item counts from GameSettings. */
	public void refreshItems() {
		// Called after each drop, so the labels show the strength that the listener has just
		// lowered.
		lightningCount.setText("" + GameSettings.getLightningStrength());
		mineCount.setText("" + GameSettings.getMineStrength());
		meatCount.setText("" + GameSettings.getMeatStrength());
	}

	/** Pops up achievement index; the caller has already granted it and its brains. */
	public void showAchievement(int index) {
		Group group = new Group();
		Image background = new Image(placeholder(300, 80, Color.DARK_GRAY));
		background.addListener(new BackgroundTouchListener(this));
		group.addActor(background);
		// index must be a valid position in both stringsA and stringsB.
		Label title = new Label("achievement " + index + GameAssets.stringsA[index] + GameAssets.stringsB[index], GameState.smallLabelStyle);
		title.setPosition(10, 20);
		group.addActor(title);
		group.setPosition(90, 560);
		addActor(group);
		popup = fadingPopup = group;
		GameState.setReady(true);
		// The fade lowers the group's alpha, which scene2d passes on to the background and title
		// when drawing. After 2 seconds the sequence runs RunOnFinishAction.
		AlphaAction fade = new AlphaAction();
		fade.setAlpha(0f);
		fade.setDuration(2f);
		SequenceAction sequence = new SequenceAction();
		sequence.addAction(fade);
		sequence.addAction(new RunOnFinishAction(this));
		group.addAction(sequence);
	}

	public void showSettings(boolean shown) {
		settingsPanel.dialog.setVisible(shown);
	}

	public boolean isSettingsShown() {
		return settingsPanel.dialog.isVisible();
	}

	public void showContinue() {
		modeSelectPanel.panel.setVisible(true);
	}

	public void hideContinue() {
		modeSelectPanel.panel.setVisible(false);
	}

	/** Continues the failed run after the 20 brains are paid. */
	void startGame() {
		game.revive();
	}
}
