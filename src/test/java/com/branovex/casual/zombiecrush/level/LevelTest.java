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
		new GameHost(null).frames(60);
		GameState.unlockLevel = 101;
		GameState.reset();
		stage = new GameStage(null, ZombieActivity.game.getBatch());
	}

	@Test
	public void waveSpawnsInIndexOrderAndEndsWhenEveryActorIsDown() {
		Level level = new Level(stage) {
			@Override
			public void genActorInfo() {
				Objects.add(new ZombieSpawn(ZombieType.ZOMBIE_2, 0, -3, 100, 0.5f));
				Objects.add(new ZombieSpawn(ZombieType.DOG, 0, -3, 200, 0.2f));
			}
		};
		level.startPositions();
		level.genActorInfo();
		assertFalse(level.act(0.3f));
		assertTrue("the later entry waits for the earlier one", level.zactors.isEmpty());
		assertFalse(level.act(0.3f));
		assertEquals(2, level.zactors.size());
		ZombieActor first = (ZombieActor) level.zactors.get(0);
		assertEquals(ZombieType.ZOMBIE_2, first.getLinkedBody());
		assertEquals(100, first.getX(), 0);
		assertEquals(800, first.getY(), 0);
		assertSame(stage, first.getStage());
		// A zombie past the bottom edge no longer holds the wave.
		first.setPosition(100, -500);
		assertFalse(level.act(0.1f));
		level.zactors.get(1).remove();
		assertTrue(level.act(0.1f));
	}

	@Test
	public void factoryGivesStoryWavesThenNullAndEndlessWavesInTurn() {
		assertTrue(LevelFactory.getFirstStoryLevel(0, stage) instanceof Level3);
		assertEquals(3, GameState.maxCombo);
		assertTrue(LevelFactory.getStoryNextLevel(stage, 0, 2) instanceof Level5);
		assertNull(LevelFactory.getStoryNextLevel(stage, 0, 3));
		assertTrue(LevelFactory.getStoryNextLevel(stage, 8, 2) instanceof Level2);
		GameState.kills = 0;
		assertTrue(LevelFactory.getNextLevel(stage) instanceof Level4);
		assertTrue(LevelFactory.getLevel(LevelFactory.ENDLESS.length, stage) instanceof Level3);
	}
}
