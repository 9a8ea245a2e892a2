/*
 * Screen for one run. The constructor resets GameState, builds the game stage and the HUD over the
 * shared batch, turns play on and switches the music. render acts the game stage only while
 * playing, then draws the background, the actors, the item effects and the HUD, in that order.
 * Pausing, failing and reviving all go through GameState's playing flag and the HUD panels.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.actor.Civilian;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.ui.ControlStage;
import com.branovex.casual.zombiecrush.ui.GameStage;

/**
 * A run: the GameStage with the zombies under the HUD (ControlStage), both over the shared batch.
 * GameState's playing flag (isPlaying) is true while the run plays.
 */
public final class GameScreen implements Screen {
	ZombieActivity game, activity;
	final SpriteBatch batch;
	final GameStage gameStage;
	final ControlStage hud;
	final Effects effects = new Effects();
	boolean paused;

	public GameScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		batch = ZombieActivity.game.getBatch();
		GameState.reset();
		GameState.combo = 0;
		GameState.pressCount = 0;
		GameState.deadCount = 0;
		gameStage = new GameStage(this, batch);
		hud = new ControlStage(this, gameStage, batch);
		GameState.setPlaying(true);
		GameAssets.stopMusic(GameAssets.mainMenuMusic);
		GameAssets.playMusic(GameAssets.gameMusic, true);
	}

	public ControlStage getHud() {
		return hud;
	}

	public Effects getEffects() {
		return effects;
	}

	/** Pausing opens the settings panel; hiding the panel resumes the run. */
	public void setPaused(boolean paused) {
		this.paused = paused;
		hud.showSettings(paused);
		GameState.setPlaying(!paused);
	}

	/** The run has failed: it stops and the continue panel is offered. */
	public void refresh() {
		GameState.setPlaying(false);
		hud.showContinue();
	}

	/** Continues a failed run: a story level starts again, an endless run goes on without the zombies that got through. */
	public void revive() {
		// In mode 103 a new GameScreen replaces this one; other modes keep the current stage.
		if (GameState.gameMode == 103) {
			ZombieActivity.getGame().setScreen(new GameScreen(activity));
			return;
		}
		// begin and end take a snapshot of the SnapshotArray, which lets actors be removed inside
		// the loop.
		for (com.badlogic.gdx.scenes.scene2d.Actor actor : gameStage.getRoot().getChildren().begin()) {
			// Only actors whose top is below y 0 are removed; survivors stay wherever they are.
			if (actor instanceof MovingActor && !(actor instanceof Civilian) && actor.getY() + actor.getHeight() < 0) actor.remove();
		}
		gameStage.getRoot().getChildren().end();
		hud.hideContinue();
		GameState.setPlaying(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The HUD can hide its settings panel on its own; this check notices that and resumes the
		// run.
		if (paused && !hud.isSettingsShown()) setPaused(false);
		// While not playing, the stage is not acted, which freezes the actors and their actions.
		if (GameState.isPlaying()) gameStage.act(delta);
		hud.act(delta);
		// The background is drawn with the game stage's camera, so it uses the same 480 x 800
		// units as the actors.
		batch.setProjectionMatrix(gameStage.getCamera().combined);
		batch.begin();
		batch.draw(GameAssets.backgroundRegion, 0, 0, 480, 800);
		batch.end();
		gameStage.draw();
		batch.begin();
		// A delta of 0 while stopped holds the effects on their current frame.
		effects.draw(batch, GameState.isPlaying() ? delta : 0);
		batch.end();
		hud.draw();
	}

	@Override
	public void resize(int width, int height) {
		gameStage.getViewport().update(width, height, true);
		hud.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		// The HUD comes first in the multiplexer, so a touch it handles never reaches the zombies.
		Gdx.input.setInputProcessor(new InputMultiplexer(hud, gameStage));
	}

	@Override
	public void hide() {
		// the run is left: its kill totals are stored for the achievements
		GameState.saveStats();
		Gdx.input.setInputProcessor(null);
		// hide disposes the screen, so it cannot be shown again; a new GameScreen is needed
		// instead.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		hud.dispose();
		gameStage.dispose();
	}

	/** The item effects: a lightning band across the screen and a mine explosion. */
	public static final class Effects {
		float lightningY, explosionX, explosionY;
		/**
		 * -1 means idle; the play methods set it to 0 to start the effect.
		 */
		float lightningTime = -1, explosionTime = -1;

		public void playLightning(float y) {
			lightningY = y;
			lightningTime = 0;
		}

		public void playExplosion(float x, float y) {
			explosionX = x;
			explosionY = y;
			explosionTime = 0;
		}

		void draw(Batch batch, float delta) {
			if (lightningTime >= 0) {
				TextureRegion frame = GameAssets.lightingAnim.getKeyFrame(lightningTime, true);
				// The frame is tiled across the 480 width; a 100-wide frame is drawn at x 0, 100,
				// 200, 300 and 400.
				for (float x = 0; x < 480; x += frame.getRegionWidth()) batch.draw(frame, x, lightningY);
				lightningTime += delta;
				// The lightning animation loops, so the band lasts 3 s whatever the animation's
				// length.
				if (lightningTime > 3f) lightningTime = -1;
			}
			if (explosionTime >= 0) {
				TextureRegion frame = GameAssets.explodeAnim.getKeyFrame(explosionTime);
				batch.draw(frame, explosionX, explosionY);
				explosionTime += delta;
				// The explosion plays once and stops when its animation ends.
				if (GameAssets.explodeAnim.isAnimationFinished(explosionTime)) explosionTime = -1;
			}
		}
	}
}
