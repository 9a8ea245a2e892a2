/*
 * Screen built after a story level ends. The constructor saves the score and stars to
 * GameSettings, sends message 2 when stars were earned, and builds a result panel with three
 * buttons whose listeners all lead to selectOption. A drop action then runs RestartTask, which
 * drives the static star methods; star images come from a pool and are attached to the panel in
 * render. selectOption slides the panel away and then runs the runnable for the chosen option.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.pool.ImagePool;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.ui.ControlStage;

/**
 * Result of a story level: the panel drops in and shakes once for each star earned, then the
 * player goes back to the map (0), replays the level (1) or starts the next one (2).
 */
public final class LevelScreen implements Screen {
	ZombieActivity game;
	ZombieActivity activity;
	final Stage stage;
	Group resultPanel;
	Image starImage;
	ImagePool starPool;
	Array<Image> starImages = new Array<Image>();
	int starCount;
	boolean closing = false;
	final Texture starTexture;
	final Texture nextTexture;

	public LevelScreen(ZombieActivity activity) {
		this.game = activity;
		this.activity = activity;
		// Read once here; the score label below shows the same value.
		int score = GameState.score;
		// GameStage counts the stars against the level's most (GameState.maxScore).
		starCount = GameState.stars;
		// A level with a score counts as cleared on the map, so only a run with stars is saved.
		GameSettings settings = GameSettings.getInstance();
		// Score and stars are saved separately, each only when higher. With 500 and 2 stars
		// stored, a run of 400 with 3 stars keeps 500 but raises the stars to 3.
		if (starCount > 0 && score > settings.getLevelScore(GameState.storyLevel))
			settings.setLevelScore(GameState.storyLevel, score);
		// A zero-star run never lowers the stored stars, because 0 is never greater.
		if (starCount > settings.getLevelStar(GameState.storyLevel))
			settings.setLevelStar(GameState.storyLevel, starCount);
		// A passed story level offers the level-pass pack (MessageHandler, message 2).
		if (starCount > 0)
			activity.handler.sendEmptyMessage(2);

		stage = new Stage(new StretchViewport(480.0F, 800.0F), ZombieActivity.getGame().getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		// Placeholder art: the pack names no star and no next-level button.
		starTexture = ControlStage.placeholder(56, 56, Color.YELLOW).getTexture();
		nextTexture = ControlStage.placeholder(80, 80, Color.GREEN).getTexture();
		// Both placeholder textures are created here and freed in dispose; the pool hands out star
		// images over the star texture.
		starPool = new ImagePool(new TextureRegion(starTexture));

		resultPanel = new Group();
		Image frame = new Image(GameAssets.gameOverFrame);
		// Centred on x 240, half of the 480 width.
		frame.setPosition(240.0F - frame.getWidth() * 0.5F, 280.0F);
		resultPanel.addActor(frame);
		Label scoreLabel = new Label("" + score, GameState.labelStyle);
		// The score label is centred the same way, using its preferred width.
		scoreLabel.setPosition(240.0F - scoreLabel.getPrefWidth() * 0.5F, 440.0F);
		resultPanel.addActor(scoreLabel);
		Button backButton = new Button(new TextureRegionDrawable(GameAssets.menuIcon),
				new TextureRegionDrawable(GameAssets.menuIconPressed));
		backButton.setPosition(70.0F, 300.0F);
		backButton.addListener(new ClickBackListener(this));
		resultPanel.addActor(backButton);
		Button replayButton = new Button(new TextureRegionDrawable(GameAssets.retryIcon),
				new TextureRegionDrawable(GameAssets.retryIconPressed));
		replayButton.setPosition(200.0F, 300.0F);
		replayButton.addListener(new ClickOptionListener(this));
		resultPanel.addActor(replayButton);
		Button nextButton = new Button(new TextureRegionDrawable(new TextureRegion(nextTexture)));
		nextButton.add(new Label("next", GameState.labelStyle));
		// Sized to the preferred size of its texture and label before it is placed.
		nextButton.setSize(nextButton.getPrefWidth(), nextButton.getPrefHeight());
		nextButton.setPosition(330.0F, 300.0F);
		nextButton.addListener(new SelectLevelListener(this));
		resultPanel.addActor(nextButton);

		// The panel drops in from above; the star chain starts when it lands.
		resultPanel.setPosition(0.0F, 800.0F);
		// The panel starts at y 800, just above the 800-high view, so moving it 800 down over 0.3
		// s lands it at 0.
		MoveByAction dropAction = new MoveByAction();
		dropAction.setAmountY(-800.0F);
		dropAction.setDuration(0.3F);
		RunnableAction starAction = new RunnableAction();
		starAction.setRunnable(new RestartTask(this));
		SequenceAction sequenceAction = new SequenceAction();
		sequenceAction.addAction(dropAction);
		sequenceAction.addAction(starAction);
		resultPanel.addAction(sequenceAction);
		stage.addActor(resultPanel);
	}

	/**
	 * Entry point of the star chain; with starCount 0 nothing runs, so no star appears.
	 */
	static void showFirstStar(LevelScreen screen) {
		if (screen.starCount > 0)
			new ShakeEffectTask(screen).run();
	}

	/**
	 * Unlike showFirstStar, this method and showThirdStar check no star count here.
	 */
	static void showSecondStar(LevelScreen screen) {
		new ShakeLargeEffectTask(screen).run();
	}

	static void showThirdStar(LevelScreen screen) {
		new ShakeAnimationRunnable(screen).run();
	}

	/**
	 * 0 goes back to the map, 1 replays the level, 2 starts the next level; the panel leaves
	 * first.
	 */
	void selectOption(int option) {
		// closing turns repeated taps and back presses into no-ops once a choice is made, so the
		// first choice wins.
		if (closing)
			return;
		closing = true;
		RunnableAction runnableAction = new RunnableAction();
		// 1 runs SwitchToAdRunnable; any other value except 0, such as 2 or 5, runs
		// IncrementAndSwitchRunnable.
		if (option == 0)
			runnableAction.setRunnable(new StartLevelRunnable(this));
		else if (option == 1)
			runnableAction.setRunnable(new SwitchToAdRunnable(this));
		else
			runnableAction.setRunnable(new IncrementAndSwitchRunnable(this));
		// The slide mirrors the drop, 800 down in 0.3 s, and the chosen runnable runs only after
		// it ends.
		MoveByAction leaveAction = new MoveByAction();
		leaveAction.setAmountY(-800.0F);
		leaveAction.setDuration(0.3F);
		SequenceAction sequenceAction = new SequenceAction();
		sequenceAction.addAction(leaveAction);
		sequenceAction.addAction(runnableAction);
		resultPanel.addAction(sequenceAction);
	}

	@Override
	public void show() {
		// The back-key processor comes first, so it handles back before the stage sees the key.
		Gdx.input.setInputProcessor(new InputMultiplexer(new LevelBackKeyProcessor(this), stage));
	}

	@Override
	public void render(float delta) {
		// The star tasks only record their stars; they join the panel here, so they shake and
		// leave with it.
		for (Image star : starImages) {
			// The parent check adds each star only once instead of re-adding it every frame.
			if (star.getParent() == null)
				resultPanel.addActor(star);
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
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
		// hide does not dispose, so dispose must be called separately to free the stage and the
		// textures.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
		// These textures were created by this screen, so freeing them here is required;
		// stage.dispose does not free them.
		starTexture.dispose();
		nextTexture.dispose();
	}
}
