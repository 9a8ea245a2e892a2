package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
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
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.ZombieGame;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * Two-tab high score table with ten rows; labels for both tabs are built at once, and selectTab()
 * switches which set is enabled.
 */
public final class HighScoreScreen implements Screen {
	Vector2 size;
	OrthographicCamera camera;
	SpriteBatch batch;
	Stage stage;
	Group panel;
	boolean showingBest;
	private final int rowCount = 10;
	LabelStyle numberStyle;
	Label[] survivalScores, timeRushScores, rankLabels;
	ZombieActivity activity;
	Image title, survivalCard, survivalCardSelected, timeRushCard,
			timeRushCardSelected, frame;
	boolean leaving = false;

	public HighScoreScreen() {
		// Fixed 480x800 layout size; every position on this screen is in these units.
		size = new Vector2(480.0F, 800.0F);
		camera = new OrthographicCamera(size.g, size.h);
		camera.a.a(size.g / 2.0F, size.h / 2.0F, 0.0F);
		batch = ((ZombieGame) ZombieActivity.game).getBatch();
		stage = new Stage(batch);
		stage.a(new Image(GameAssets.backgroundRegion));
		// The stage takes touch input for the card listeners, while the back key is polled each
		// frame in a(float).
		Gdx.d.setInputProcessor(stage);
		buildUi();
	}

	private void buildUi() {
		title = new Image(GameAssets.iconAtlas.a("highscorett"));
		title.a(130.0F, 800.0F);
		MoveByAction action = new MoveByAction();
		action.g(0.2F);
		action.f(-150.0F);
		title.a(action);
		stage.a(title);
		survivalCard = new Image(GameAssets.iconAtlas.a("survivalcard"));
		survivalCardSelected = new Image(GameAssets.iconAtlas.a("survivalcard1"));
		timeRushCard = new Image(GameAssets.iconAtlas.a("timerushcard"));
		timeRushCardSelected = new Image(GameAssets.iconAtlas.a("timerushcard1"));
		frame = new Image(GameAssets.helpAtlas.a("highscoreframe"));
		survivalCard.a(0.0F, 380.0F);
		survivalCardSelected.a(2.0F, 428.0F);
		timeRushCard.a(155.0F, 377.0F);
		timeRushCardSelected.a(167.0F, 428.0F);
		frame.a(-1.0F, -10.0F);
		survivalCard.a(new SurvivalCardListener(this));
		timeRushCardSelected.a(new TimeRushCardListener(this));
		survivalCardSelected.a(new SurvivalDimListener(this));
		timeRushCard.a(new TimeRushDimListener(this));
		numberStyle = new LabelStyle(new BitmapFont(Gdx.e.internal("font/number48.fnt"), GameAssets.texture1Atlas.a("number48")));
		survivalScores = new Label[rowCount];
		timeRushScores = new Label[rowCount];
		rankLabels = new Label[rowCount];
		// Both arrays are read at indices 0..9, so fewer than ten entries throws
		// ArrayIndexOutOfBoundsException.
		int[] scores = GameSettings.getInstance().getHighScores();
		int[] times = GameSettings.getInstance().getTimes();
		for (int i = 0; i < rowCount; i++) {
			survivalScores[i] = new Label(scores[i] + "", numberStyle);
			timeRushScores[i] = new Label(times[i] + "", numberStyle);
			rankLabels[i] = new Label((i + 1) + ".", numberStyle);
			// Rows step down 40 units from 380, so row 0 sits at 380 and row 9 at 20.
			rankLabels[i].a(50.0F, 380 - 40 * i);
			// Both tabs' scores share one position, so only one set may be enabled at a time.
			timeRushScores[i].a(200.0F, 380 - 40 * i);
			survivalScores[i].a(200.0F, 380 - 40 * i);
		}
		panel = new Group();
		// The order of adding sets the drawing order: selected cards go behind the frame and plain
		// cards in front.
		panel.c(survivalCardSelected);
		panel.c(timeRushCardSelected);
		panel.c(frame);
		panel.c(survivalCard);
		panel.c(timeRushCard);
		for (int i = 0; i < rowCount; i++) {
			panel.c(rankLabels[i]);
			panel.c(timeRushScores[i]);
			panel.c(survivalScores[i]);
		}
		// The panel starts at y -350, below the 800-high layout.
		panel.a(73.0F, -350.0F);
		MoveByAction panelAction = new MoveByAction();
		panelAction.g(0.3F);
		panelAction.f(480.0F);
		panel.a(panelAction);
		stage.a(panel);
	}

	public final void c() {
		stage.dispose();
	}

	public final void d() {
	}

	public final void a(float delta) {
		// Back key slides the screen out, then opens the level selection
		if (!leaving && Gdx.d.isKeyPressed(4)) {
			// Set first so that holding the key does not queue another exit animation every frame.
			leaving = true;
			MoveByAction action = new MoveByAction();
			action.f(200.0F);
			action.g(0.2F);
			title.a(action);
			MoveByAction action1 = new MoveByAction();
			action1.f(-550.0F);
			action1.g(0.3F);
			RunnableAction action2 = new RunnableAction();
			action2.a(new OpenActivityTask(this));
			SequenceAction action3 = new SequenceAction();
			// The screen change waits until the panel move has finished.
			action3.a(action1);
			action3.a(action2);
			panel.a(action3);
		}
		stage.b();
		stage.a();
	}

	public final void a() {
	}

	public final void e() {
	}

	/**
	 * true enables survivalScores and false enables timeRushScores; the four card images flip in
	 * step with the chosen set.
	 */
	void selectTab(boolean viewSurvival) {
		showingBest = viewSurvival;
		if (showingBest) {
			survivalCard.a(true);
			survivalCardSelected.a(false);
			timeRushCard.a(false);
			timeRushCardSelected.a(true);
		} else {
			survivalCard.a(false);
			survivalCardSelected.a(true);
			timeRushCard.a(true);
			timeRushCardSelected.a(false);
		}
		for (int i = 0; i < rowCount; i++) {
			if (showingBest) {
				survivalScores[i].a(true);
				timeRushScores[i].a(false);
			} else {
				survivalScores[i].a(false);
				timeRushScores[i].a(true);
			}
		}
	}

	/**
	 * Opens on the survival score set.
	 */
	public final void b() {
		selectTab(true);
	}
}
