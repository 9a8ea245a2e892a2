/*
 * Checks GameStage's wave and item rules without touch input. boot waits out LoadingScreen and
 * resets GameState. stage builds a GameStage for a mode on story level 0. wave supplies a Level
 * with fixed spawns; with none given, the wave is over on the next act. Each act(0.02f) advances
 * the stage 20 ms, so the test decides exactly when waves end, the lure runs and items strike.
 */
package com.branovex.casual.zombiecrush.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.level.Level;
import com.branovex.casual.zombiecrush.level.Level4;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.screens.GameScreen;
import com.branovex.casual.zombiecrush.screens.LevelScreen;

import com.branovex.casual.zombiecrush.screens.LoadingScreen;
import host.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStageTest {

	GameHost host;

	@Before
	public void boot() {
		host = new GameHost(null);
		while (host.screen() instanceof LoadingScreen) host.frame();
		GameState.reset();
	}

	GameScreen screen;

	GameStage stage(int mode) {
		GameState.gameMode = mode;
		GameState.storyLevel = 0;
		screen = new GameScreen(ZombieActivity.instance);
		// The stage is built here rather than taken from the screen, so only the test's act calls
		// move it.
		return new GameStage(screen, ZombieActivity.game.getBatch());
	}

	/** A wave that is over at once, or that holds the given spawns. */
	static Level wave(GameStage stage, ZombieSpawn... spawns) {
		// An anonymous Level fills spawnList from the given spawns. It is called once below so the
		// list is ready before the stage acts.
		Level level = new Level(stage) {
			@Override
			public void generateSpawns() {
				spawnList.addAll(spawns);
			}
		};
		level.generateSpawns();
		return level;
	}

	@Test
	public void storyShowsTheFinalWaveThenHandsOverWithStars() {
		// Two thirds of the best score on the last wave: two stars and the result screen.
		GameStage stage = stage(103);
		GameState.wavesPassed = 2;
		// Integer division makes this one point above two thirds of maxScore. With two waves
		// passed, the empty wave ends the story and two stars are expected.
		GameState.score = GameState.maxScore * 2 / 3 + 1;
		stage.level = wave(stage);
		stage.act(0.02f);
		assertEquals(2, GameState.stars);
		// One host frame lets the game switch to the result screen.
		host.frame();
		assertEquals(LevelScreen.class, host.screen().getClass());
		// Wave by wave: the final-wave banner, then with no score no star.
		stage = stage(103);
		// With score 0, the first empty wave is expected to raise wavesPassed to 1, the second to
		// put finalWaveGroup on the root, and the third to end with 0 stars.
		GameState.score = 0;
		stage.level = wave(stage);
		stage.act(0.02f);
		assertEquals(1, GameState.wavesPassed);
		stage.level = wave(stage);
		stage.act(0.02f);
		assertSame(stage.getRoot(), stage.finalWaveGroup.getParent());
		stage.level = wave(stage);
		stage.act(0.02f);
		assertEquals(0, GameState.stars);
	}

	@Test
	public void endlessWaveFollowsAndScoreRaisesTheLevelBanner() {
		GameStage stage = stage(101);
		stage.level = wave(stage);
		// Reaching scoreThresholds[0] is expected to make the next wave a Level4, raise
		// endlessLevel to 1, attach levelGroup and set the label to "level 2".
		GameState.score = GameState.scoreThresholds[0];
		stage.act(0.02f);
		assertTrue(stage.level instanceof Level4);
		assertEquals(1, GameState.waveCount);
		assertEquals(1, GameState.endlessLevel);
		assertSame(stage.getRoot(), stage.levelGroup.getParent());
		assertEquals("level 2", screen.getHud().waveLabel.getText().toString());
	}

	@Test
	public void lightningStrikesItsBandMeatLuresAndMineStuns() {
		GameStage stage = stage(101);
		stage.level = wave(stage, new ZombieSpawn(ZombieType.ZOMBIE_1, 0, 0, 100, 0),
				new ZombieSpawn(ZombieType.ZOMBIE_1, 0, 0, 300, 0));
		// Two acts run before the zombies are read from the collision list in spawn order.
		stage.act(0.02f);
		stage.act(0.02f);
		ZombieActor struck = (ZombieActor) stage.getCollisionActors().get(0);
		ZombieActor other = (ZombieActor) stage.getCollisionActors().get(1);
		struck.setPosition(100, 400);
		other.setPosition(300, 600);
		// startLightning(450) is expected to hit the zombie at 100,400 and spare the one at
		// 300,600.
		stage.startLightning(450);
		stage.act(0.02f);
		assertEquals("dead", struck.getName());
		assertFalse(other.isCrushed());
		// The meat lures for 3 s, then it is taken away.
		stage.lure = new Image();
		stage.addActor(stage.lure);
		stage.luring = true;
		stage.lureX = 240;
		stage.lureY = 100;
		stage.act(0.02f);
		// Setting lureTime to 3 moves the lure's clock to its 3 s end, so the next act stops
		// luring and takes the image off the stage.
		stage.lureTime = 3;
		stage.act(0.02f);
		assertFalse(stage.luring);
		assertNull(stage.lure.getStage());
		// Stunning at the other zombie's own point is expected to crush it.
		stage.stunNearby(300, 600);
		assertTrue(other.isCrushed());
	}
}
