/*
 * Shows two ten-row score lists, one from getHighScores and one from getTimes, with card tabs to
 * switch between them. The constructor builds every actor once into a stage on a 480×800 stretched
 * view. show then picks the survival view, and four card listeners call selectTab to swap which
 * card pair and score column are visible. render polls the back key each frame, slides the title
 * and panel away, and only after the panel slide lets OpenActivityTask replace this screen with
 * the hub.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

public final class HighScoreScreen implements Screen {
	Vector2 size;
	OrthographicCamera camera;
	SpriteBatch batch;
	Stage stage;
	Group panel;
	/**
	 * True while survival scores are visible; only selectTab sets it.
	 */
	boolean showingSurvival;
	private final int rowCount = 10;
	LabelStyle numberStyle;
	Label[] survivalScores, timeRushScores, rankLabels;
	ZombieActivity activity;
	Image title, survivalCard, survivalCardSelected, timeRushCard,
			timeRushCardSelected, frame;
	/**
	 * Latches on the first back press, so holding the key over many frames queues the exit slide
	 * only once; nothing here clears it again.
	 */
	boolean leaving = false;

	public HighScoreScreen(ZombieActivity activity) {
		this.activity = activity;
		size = new Vector2(480.0F, 800.0F);
		camera = new OrthographicCamera(size.x, size.y);
		// Centring the camera at (240, 400) puts world (0, 0) at the bottom-left corner, so every
		// position below is in 480×800 layout units that the StretchViewport scales to the window.
		camera.position.set(size.x / 2.0F, size.y / 2.0F, 0.0F);
		batch = ZombieActivity.game.getBatch();
		stage = new Stage(new StretchViewport(480.0F, 800.0F, camera), batch);
		// Added first, so the background draws beneath every later actor.
		stage.addActor(new Image(GameAssets.backgroundRegion));
		// The stage takes touch input for the card listeners, while the back key is polled each
		// frame in render(float).
		Gdx.input.setInputProcessor(stage);
		buildUi();
	}

	private void buildUi() {
		title = new Image(GameAssets.iconAtlas.findRegion("highscorett"));
		// Starts at the top edge (y 800) and slides down 150 units to y 650 over 0.2 s.
		title.setPosition(130.0F, 800.0F);
		MoveByAction action = new MoveByAction();
		action.setDuration(0.2F);
		action.setAmountY(-150.0F);
		title.addAction(action);
		stage.addActor(title);
		survivalCard = new Image(GameAssets.iconAtlas.findRegion("survivalcard"));
		survivalCardSelected = new Image(GameAssets.iconAtlas.findRegion("survivalcard1"));
		timeRushCard = new Image(GameAssets.iconAtlas.findRegion("timerushcard"));
		timeRushCardSelected = new Image(GameAssets.iconAtlas.findRegion("timerushcard1"));
		frame = new Image(GameAssets.helpAtlas.findRegion("highscoreframe"));
		survivalCard.setPosition(0.0F, 380.0F);
		survivalCardSelected.setPosition(2.0F, 428.0F);
		timeRushCard.setPosition(155.0F, 377.0F);
		timeRushCardSelected.setPosition(167.0F, 428.0F);
		frame.setPosition(-1.0F, -10.0F);
		survivalCard.addListener(new SurvivalCardListener(this));
		timeRushCardSelected.addListener(new TimeRushCardListener(this));
		survivalCardSelected.addListener(new SurvivalDimListener(this));
		timeRushCard.addListener(new TimeRushDimListener(this));
		numberStyle = new LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), GameAssets.texture1Atlas.findRegion("number48")), Color.WHITE);
		survivalScores = new Label[rowCount];
		timeRushScores = new Label[rowCount];
		rankLabels = new Label[rowCount];
		// Both arrays must hold at least rowCount entries, or the loop below throws
		// ArrayIndexOutOfBoundsException.
		int[] scores = GameSettings.getInstance().getHighScores();
		int[] times = GameSettings.getInstance().getTimes();
		for (int i = 0; i < rowCount; i++) {
			survivalScores[i] = new Label(scores[i] + "", numberStyle);
			timeRushScores[i] = new Label(times[i] + "", numberStyle);
			rankLabels[i] = new Label((i + 1) + ".", numberStyle);
			// Rows step down 40 units from y 380 inside the panel: rank 1 sits at 380 and rank 10
			// at 20. Both score columns share x 200, so selectTab must hide one of them.
			rankLabels[i].setPosition(50.0F, 380 - 40 * i);
			timeRushScores[i].setPosition(200.0F, 380 - 40 * i);
			survivalScores[i].setPosition(200.0F, 380 - 40 * i);
		}
		// Add order is draw order: the selected cards sit under the frame, the plain cards sit
		// above it, and the labels draw on top.
		panel = new Group();
		panel.addActor(survivalCardSelected);
		panel.addActor(timeRushCardSelected);
		panel.addActor(frame);
		panel.addActor(survivalCard);
		panel.addActor(timeRushCard);
		for (int i = 0; i < rowCount; i++) {
			panel.addActor(rankLabels[i]);
			panel.addActor(timeRushScores[i]);
			panel.addActor(survivalScores[i]);
		}
		// The panel starts below the screen at y -350 and rises 480 units to y 130 over 0.3 s.
		panel.setPosition(73.0F, -350.0F);
		MoveByAction panelAction = new MoveByAction();
		panelAction.setDuration(0.3F);
		panelAction.setAmountY(480.0F);
		panel.addAction(panelAction);
		stage.addActor(panel);
	}

	@Override
	public final void dispose() {
		stage.dispose();
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void render(float delta) {
		// Back key slides the screen out, then opens the hub
		if (!leaving && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			leaving = true;
			MoveByAction action = new MoveByAction();
			action.setAmountY(200.0F);
			action.setDuration(0.2F);
			title.addAction(action);
			MoveByAction action1 = new MoveByAction();
			action1.setAmountY(-550.0F);
			action1.setDuration(0.3F);
			RunnableAction action2 = new RunnableAction();
			action2.setRunnable(new OpenActivityTask(this));
			SequenceAction action3 = new SequenceAction();
			action3.addAction(action1);
			action3.addAction(action2);
			// The SequenceAction runs OpenActivityTask only after the 0.3 s panel drop ends, so
			// the hub appears once the panel is off screen.
			panel.addAction(action3);
		}
		// act() with no argument reads the frame time itself, capped at 1/30 s, rather than using
		// the delta parameter.
		stage.act();
		stage.draw();
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void resize(int width, int height) {
		// Passing true re-centres the camera at (240, 400), the same placement the constructor
		// sets.
		stage.getViewport().update(width, height, true);
	}

	/**
	 * In the survival view the plain survival card and the selected time rush card show; the other
	 * view shows the opposite pair. Each row keeps only its matching score label visible, since
	 * both columns overlap at x 200.
	 */
	void selectTab(boolean viewSurvival) {
		showingSurvival = viewSurvival;
		if (showingSurvival) {
			survivalCard.setVisible(true);
			survivalCardSelected.setVisible(false);
			timeRushCard.setVisible(false);
			timeRushCardSelected.setVisible(true);
		} else {
			survivalCard.setVisible(false);
			survivalCardSelected.setVisible(true);
			timeRushCard.setVisible(true);
			timeRushCardSelected.setVisible(false);
		}
		for (int i = 0; i < rowCount; i++) {
			if (showingSurvival) {
				survivalScores[i].setVisible(true);
				timeRushScores[i].setVisible(false);
			} else {
				survivalScores[i].setVisible(false);
				timeRushScores[i].setVisible(true);
			}
		}
	}

	@Override
	public final void show() {
		// Until this first call, all four cards and both score columns are visible at once.
		selectTab(true);
	}
}
