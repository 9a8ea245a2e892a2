/*
 * Tests Level spawning and LevelFactory against a real GameStage: boot runs frames until loading
 * ends, sets mode 101, resets GameState and builds the stage on the game's batch. Tests set
 * gameMode and storyLevel in GameState before building levels, with 101 for the endless checks and
 * 103 for the story ones. Several tests build the same level many times because some spawn layouts
 * are drawn at random.
 */
package com.branovex.casual.zombiecrush.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.screens.LoadingScreen;
import com.branovex.casual.zombiecrush.ui.GameStage;

import host.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	GameStage stage;

	@Before
	public void boot() {
		GameHost host = new GameHost(null);
		while (host.screen() instanceof LoadingScreen) host.frame();
		GameState.gameMode = 101;
		GameState.reset();
		stage = new GameStage(null, ZombieActivity.game.getBatch());
	}

	@Test
	public void waveSpawnsInIndexOrderAndEndsWhenEveryActorIsDown() {
		// The anonymous subclass supplies two entries: ZOMBIE_2 due at 0.5 s, then DOG due at 0.2
		// s.
		Level level = new Level(stage) {
			@Override
			public void generateSpawns() {
				spawnList.add(new ZombieSpawn(ZombieType.ZOMBIE_2, 0, -3, 100, 0.5f));
				spawnList.add(new ZombieSpawn(ZombieType.DOG, 0, -3, 200, 0.2f));
			}
		};
		level.startPositions();
		level.generateSpawns();
		// At 0.3 s the dog's delay has passed, but it waits behind the first entry; by 0.6 s both
		// have spawned.
		assertFalse(level.act(0.3f));
		assertTrue("the later entry waits for the earlier one", level.spawnedActors.isEmpty());
		assertFalse(level.act(0.3f));
		assertEquals(2, level.spawnedActors.size());
		ZombieActor first = (ZombieActor) level.spawnedActors.get(0);
		assertEquals(ZombieType.ZOMBIE_2, first.getZombieType());
		assertEquals(100, first.getX(), 0);
		// The first zombie starts at x 100 and y 800.
		assertEquals(800, first.getY(), 0);
		assertSame(stage, first.getStage());
		// A zombie past the bottom edge no longer holds the wave.
		first.setPosition(100, -500);
		// The zombie below the screen no longer counts, but the dog still holds the wave until it
		// is removed.
		assertFalse(level.act(0.1f));
		level.spawnedActors.get(1).remove();
		assertTrue(level.act(0.1f));
	}

	@Test
	public void factoryGivesStoryWavesThenNullAndEndlessWavesInTurn() {
		// The first story level sets storyWaves to 3, and getStoryNextLevel returns null once its
		// last argument reaches that count.
		assertTrue(LevelFactory.getFirstStoryLevel(0, stage) instanceof Level3);
		assertEquals(3, GameState.storyWaves);
		assertTrue(LevelFactory.getStoryNextLevel(stage, 0, 2) instanceof Level5);
		assertNull(LevelFactory.getStoryNextLevel(stage, 0, 3));
		assertTrue(LevelFactory.getStoryNextLevel(stage, 8, 2) instanceof Level2);
		GameState.waveCount = 0;
		assertTrue(LevelFactory.getNextLevel(stage) instanceof Level4);
		// An index equal to ENDLESS.length still gives a level, Level3, rather than failing.
		assertTrue(LevelFactory.getLevel(LevelFactory.ENDLESS.length, stage) instanceof Level3);
	}

	static float firstSpawn(Level level) {
		// Earliest delay over all entries; Float.MAX_VALUE when the list is empty.
		float first = Float.MAX_VALUE;
		for (ZombieSpawn s : level.spawnList) {
			first = Math.min(first, s.getDelay());
		}
		return first;
	}

	static int count(Level level, ZombieType type) {
		int n = 0;
		for (ZombieSpawn s : level.spawnList) {
			if (s.getZombieType() == type) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void restartedWaveSpawnsFromTheStartAgain() {
		for (int mode : new int[] { 101, 103 }) {
			GameState.gameMode = mode;
			GameState.storyLevel = 25;
			for (int n : LevelFactory.LEVELS) {
				Level level = LevelFactory.create(n, stage);
				float first = firstSpawn(level);
				// After startPositions and again after generateSpawns, the earliest delay must
				// match the one the level was built with.
				level.startPositions(); // the retry
				assertEquals("Level" + n + " in " + mode, first, firstSpawn(level), 0);
				level.generateSpawns();
				assertEquals("Level" + n + " in " + mode, first, firstSpawn(level), 0);
			}
		}
		// one entry per actor, whichever side pattern is drawn
		for (int i = 0; i < 20; i++) {
			// Level 5 is built 20 times to meet each drawn side pattern, and every build must give
			// exactly one spawn entry per object.
			Level level = LevelFactory.create(5, stage);
			assertEquals(level.getNumberOfObjects(), level.spawnList.size);
		}
	}

	@Test
	public void storyWavesSpawnWhatTheyCount() {
		GameState.gameMode = 103;
		GameState.storyLevel = 0;
		Level first = LevelFactory.create(2, stage);
		// In mode 103 at storyLevel 0, level 2 holds three spawns, all ZOMBIE_1.
		assertEquals(3, first.spawnList.size);
		assertEquals(3, count(first, ZombieType.ZOMBIE_1));
		GameState.storyLevel = 25;
		// Thirty builds cover the random layouts; each getter's count must match the entries of
		// its type.
		for (int i = 0; i < 30; i++) {
			Level level = LevelFactory.create(28, stage);
			assertEquals(level.getNumberOfSurvivors(), count(level, ZombieType.SURVIVOR));
			assertEquals(level.getNumberOfDigger(), count(level, ZombieType.DIGGER));
			assertEquals(level.getNumberOfTeleporters(), count(level, ZombieType.TELEPORT_ZOMBIE));
			assertEquals(level.getNumberOfMom(), count(level, ZombieType.MOM));
			level = LevelFactory.create(8, stage);
			assertEquals(level.getNumberOfSurvivors(), count(level, ZombieType.SURVIVOR));
			level = LevelFactory.create(11, stage);
			assertEquals(level.getNumberOfSurvivors(), count(level, ZombieType.SURVIVOR));
		}
	}

	@Test
	public void endlessSurvivorsStandAtThePlannedIndexes() {
		GameState.gameMode = 101;
		for (int i = 0; i < 10; i++) {
			Level level = LevelFactory.create(30, stage);
			assertEquals(6, level.getNumberOfSurvivors());
			assertEquals(6, count(level, ZombieType.SURVIVOR));
			// Every planned survivor index must hold a SURVIVOR entry, beyond the total count
			// matching.
			for (int index : level.survivorIndexes) {
				assertEquals(ZombieType.SURVIVOR, level.spawnList.get(index).getZombieType());
			}
		}
	}
}
