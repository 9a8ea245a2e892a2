/*
 * Shows the result of a run. The constructor reads GameState.score, records it in the table of the
 * current endless mode, and lays out the score, the best value and two buttons. Both button
 * listeners and the back key processor receive this screen. selectOption is the shared exit: it
 * slides the panel down and then runs the task for the chosen option, and the closing flag lets
 * that happen at most once. hide clears the input processor, so the stage takes no input after the
 * screen is left.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * Result of an endless run (and of a story level given up): the score goes into the high-score
 * table (survival, 101) or the time table (time rush, 102); the left button and the back key lead
 * to the mode screen, the right button plays again.
 */
public final class MainMenuScreen implements Screen {
	ZombieActivity game;
	ZombieActivity activity;
	final Stage stage;
	Image title;
	Group panel;
	Button leftButton;
	Button rightButton;
	/**
	 * Set by selectOption and never cleared, so only the first choice leads anywhere.
	 */
	boolean closing = false;

	public MainMenuScreen(ZombieActivity activity) {
		this.game = activity;
		this.activity = activity;
		int score = GameState.score;
		// Only the endless modes have tables; a story level given up shows its own best.
		int best = GameSettings.getInstance().getLevelScore(GameState.storyLevel);
		if (GameState.gameMode == 102) {
			// The time is added before loadTopTime, so a new record already shows as the best.
			GameSettings.getInstance().addTime(score);
			best = GameSettings.getInstance().loadTopTime();
		} else if (GameState.gameMode == 101) {
			GameSettings.getInstance().addHighScore(score);
			best = GameSettings.getInstance().loadTopScore();
		}

		stage = new Stage(new StretchViewport(480.0F, 800.0F), ZombieActivity.getGame().getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		title = new Image(GameAssets.gameOver);
		// Centres the title on x 240, half of the 480-wide viewport; a 300-wide region would start
		// at 90.
		title.setPosition(240.0F - title.getWidth() * 0.5F, 600.0F);
		stage.addActor(title);

		panel = new Group();
		Image frame = new Image(GameAssets.gameOverFrame);
		frame.setPosition(240.0F - frame.getWidth() * 0.5F, 0.0F);
		panel.addActor(frame);
		// The concatenation turns the int into text; each label is centred by its preferred width,
		// so a label 60 wide lands at x 210.
		Label scoreLabel = new Label("" + score, GameState.labelStyle);
		scoreLabel.setPosition(240.0F - scoreLabel.getPrefWidth() * 0.5F, 150.0F);
		panel.addActor(scoreLabel);
		Label bestLabel = new Label("" + best, GameState.smallLabelStyle);
		bestLabel.setPosition(240.0F - bestLabel.getPrefWidth() * 0.5F, 80.0F);
		panel.addActor(bestLabel);
		// Children are placed relative to the panel, so raising it to y 300 puts the score at
		// stage y 450 and the best at 380.
		panel.setPosition(0.0F, 300.0F);
		stage.addActor(panel);

		leftButton = new Button(new TextureRegionDrawable(GameAssets.menuIcon),
				new TextureRegionDrawable(GameAssets.menuIconPressed));
		// The buttons go on the stage, not into the panel, so they stay in place while the panel
		// slides away.
		leftButton.setPosition(37.0F, 150.0F);
		leftButton.addListener(new PlayButtonListener(this));
		stage.addActor(leftButton);
		rightButton = new Button(new TextureRegionDrawable(GameAssets.retryIcon),
				new TextureRegionDrawable(GameAssets.retryIconPressed));
		rightButton.setPosition(227.0F, 150.0F);
		rightButton.addListener(new LevelButtonListener(this));
		stage.addActor(rightButton);
	}

	/**
	 * 0 plays the same mode again, 1 goes back to the mode screen; the panel leaves first.
	 */
	static void selectOption(MainMenuScreen screen, int option) {
		// A second tap or back key press during the slide is ignored.
		if (screen.closing)
			return;
		screen.closing = true;
		RunnableAction runnableAction = new RunnableAction();
		// Only option 0 selects the replay task; any other value, not just 1, takes the
		// NextWaveTask path.
		if (option == 0)
			runnableAction.setRunnable(new GcShowAdWaveTask(screen));
		else
			runnableAction.setRunnable(new NextWaveTask(screen));
		MoveByAction moveAction = new MoveByAction();
		// Moving 660 down from y 300 takes the panel to -360, below the viewport, in 0.3 seconds;
		// the runnable follows only when the move ends.
		moveAction.setAmountY(-660.0F);
		moveAction.setDuration(0.3F);
		SequenceAction sequenceAction = new SequenceAction();
		sequenceAction.addAction(moveAction);
		sequenceAction.addAction(runnableAction);
		screen.panel.addAction(sequenceAction);
	}

	@Override
	public void show() {
		// The back key processor comes before the stage here, so it sees keys first.
		Gdx.input.setInputProcessor(new InputMultiplexer(new BackKeyProcessor(this), stage));
	}

	@Override
	public void render(float delta) {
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
		// Clearing the processor on hide stops a leftover tap from reaching this stage once
		// another screen shows.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
