/*
 * Base class for one wave. A subclass fills spawnList in generateSpawns and sets the count fields;
 * LevelFactory calls startPositions to reset the clock and counters; act then runs every frame,
 * spawning due entries onto the GameStage and reporting when the wave is finished. spawnList must
 * be in ascending delay order, which the delay comparator gives when the list is sorted with it,
 * because act stops at the first entry not yet due. createActor maps each ZombieType to its actor
 * using GameAssets' art.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.Civilian;
import com.branovex.casual.zombiecrush.actor.DiggerZombie;
import com.branovex.casual.zombiecrush.actor.FatZombie;
import com.branovex.casual.zombiecrush.actor.MomZombie;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.TeleportZombie;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.ui.GameStage;
import com.skeleton.animation.SkeletonActor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Random;

/**
 * One wave. generateSpawns fills spawnList with ZombieSpawn entries (type, velocity x, velocity y,
 * spawn x, delay in seconds); act spawns them in index order as their delay passes, and the
 * subclass then moves the spawned actors in spawnedActors.
 */
public abstract class Level {

	protected final GameStage gameStage;
	protected final Random random = new Random();
	/**
	 * Set by subclasses; this class only reads it back in getNumberOfObjects.
	 */
	protected int numberOfObjects;
	protected Array<ZombieSpawn> spawnList = new Array<ZombieSpawn>();
	protected ArrayList<MovingActor> spawnedActors = new ArrayList<MovingActor>();
	protected int numberOfSurvivors, numberOfDigger, numberOfTeleporters, numberOfMom, numberOfFat;
	protected int[] survivorIndexes;
	/** How far above the top edge (y 800) a new actor starts. */
	protected int objectPadding;
	/** Orders spawn entries by delay. */
	protected final Comparator<ZombieSpawn> comparator = (a, b) -> Float.compare(a.getDelay(), b.getDelay());

	/**
	 * Seconds since the wave started; act adds each frame's delta.
	 */
	float levelTime;
	/**
	 * Index of the next spawnList entry to spawn; every entry before it is already on the stage.
	 */
	int spawnIndex;

	public Level(GameStage gameStage) {
		this.gameStage = gameStage;
	}

	public abstract void generateSpawns();

	/**
	 * Resets the clock, the spawn cursor, the type counters and the padding, but keeps spawnList
	 * and spawnedActors. A subclass that sets objectPadding must do so after this call, or the
	 * padding is lost.
	 */
	public void startPositions() {
		levelTime = 0;
		spawnIndex = 0;
		numberOfSurvivors = numberOfDigger = numberOfTeleporters = numberOfMom = numberOfFat = 0;
		objectPadding = 0;
	}

	/**
	 * Spawns the entries whose delay has passed; true once all are spawned and none of them is
	 * still walking (each is hit, gone from the stage, or past the bottom edge; the HUD judges
	 * the ones that got through).
	 */
	public boolean act(float delta) {
		levelTime += delta;
		spawnedActors.removeIf(actor -> actor.getStage() == null); // taken off the stage: no longer moved
		// Several entries can come due in one frame; with delays 0.5, 0.5 and 1.2 at levelTime
		// 0.6, the first two spawn and spawnIndex stops at 2.
		while (spawnIndex < spawnList.size && spawnList.get(spawnIndex).getDelay() <= levelTime) {
			ZombieSpawn s = spawnList.get(spawnIndex++);
			MovingActor actor = createActor(s.getZombieType());
			// Actors start at y 800 + objectPadding, for example 860 with a padding of 60.
			actor.setPosition(s.getSpawnX(), 800 + objectPadding);
			actor.setVelocity(s.getVelocityX(), s.getVelocityY());
			actor.setZombieType(s.getZombieType());
			gameStage.addActor(actor);
			spawnedActors.add(actor);
		}
		// The wave cannot be over until the list is exhausted; after that, any actor still walking
		// keeps it open.
		boolean over = spawnIndex >= spawnList.size;
		for (MovingActor actor : spawnedActors) {
			// An actor counts as walking while it is uncrushed, on the stage and has its top at or
			// above y 0. At y -70 with height 80 its top is at 10, so the wave goes on.
			if (!actor.isCrushed() && actor.getStage() != null && actor.getY() + actor.getHeight() >= 0) {
				over = false;
			}
		}
		return over;
	}

	/** The actor each ZombieType names, with GameAssets' skeletons. */
	protected MovingActor createActor(ZombieType type) {
		// Named types get their own classes; every other type falls to default and is built as a
		// plain ZombieActor.
		switch (type) {
		case DOG:
			return new ZombieActor(GameAssets.leftDog, GameAssets.frontDog, GameAssets.rightDog,
					GameAssets.deadDogRegion, GameAssets.dogDeadPushRegion);
		case DIGGER:
			return new DiggerZombie(GameAssets.digerWalk, GameAssets.digerDig, GameAssets.digerUp, GameAssets.digerHat);
		case TELEPORT_ZOMBIE:
			return new TeleportZombie(GameAssets.teleport, GameAssets.teleAni);
		case MOM:
			// No mother or baby death image is named in the tree: the plain zombie's pair serves.
			return new MomZombie(GameAssets.momSprite, GameAssets.babySprite, GameAssets.zombieDead1Region,
					GameAssets.deadRegionA1, GameAssets.zombieDead1Region, GameAssets.deadRegionA1);
		case FAT:
			return new FatZombie(GameAssets.fatZombie, GameAssets.headExplo, GameAssets.fatZombieExplo);
		case SURVIVOR:
			return new Civilian(GameAssets.surLeft, GameAssets.surFront, GameAssets.surRight, GameAssets.surDeadRegion);
		default:
			// Plain zombies: three colour families (texture1, 2, 4) of three heads, the last one-eyed.
			int i = type.ordinal();
			// The type's ordinal indexes the three tables below, so a default type whose ordinal
			// is 9 or more throws ArrayIndexOutOfBoundsException.
			SkeletonActor[][] sets = {
					{ GameAssets.zombieLeft, GameAssets.zombieFront, GameAssets.zombieRight },
					{ GameAssets.zombieLeftSetD, GameAssets.zombieFrontSetD, GameAssets.zombieRightSetD },
					{ GameAssets.zombieLeftSetH, GameAssets.zombieFrontSetH, GameAssets.zombieRightSetH },
					{ GameAssets.zombieLeftSetA, GameAssets.zombieFrontSetA, GameAssets.zombieRightSetA },
					{ GameAssets.zombieLeftSetB, GameAssets.zombieFrontSetB, GameAssets.zombieRightSetB },
					{ GameAssets.zombieLeftSetG, GameAssets.zombieFrontSetG, GameAssets.zombieRightSetG },
					{ GameAssets.zombieLeftSetC, GameAssets.zombieFrontSetC, GameAssets.zombieRightSetC },
					{ GameAssets.zombieLeftSetE, GameAssets.zombieFrontSetE, GameAssets.zombieRightSetE },
					{ GameAssets.zombieLeftSetF, GameAssets.zombieFrontSetF, GameAssets.zombieRightSetF } };
			TextureRegion[] dead = { GameAssets.zombieDead1Region, GameAssets.zombieDead2Region,
					GameAssets.zombieDead3Region, GameAssets.zombieDead1RegionB, GameAssets.zombieDead2RegionB,
					GameAssets.zombieDead3RegionB, GameAssets.zombieDead1RegionC, GameAssets.zombieDead2RegionC,
					GameAssets.zombieDead3RegionC };
			TextureRegion[] push = { GameAssets.deadRegionA1, GameAssets.deadRegionA2, GameAssets.deadRegionA3,
					GameAssets.deadRegionB1, GameAssets.deadRegionB2, GameAssets.deadRegionB3,
					GameAssets.deadRegionC1, GameAssets.deadRegionC2, GameAssets.deadRegionC3 };
			// One index picks the skeleton set, the dead image and the push image together;
			// ordinal 4 gives SetB with zombieDead2RegionB and deadRegionB2.
			return new ZombieActor(sets[i][0], sets[i][1], sets[i][2], dead[i], push[i]);
		}
	}

	/**
	 * The counts are set by subclasses and zeroed by startPositions; numberOfObjects is not reset
	 * there.
	 */
	public int getNumberOfObjects() {
		return numberOfObjects;
	}

	public int getNumberOfFat() {
		return numberOfFat;
	}

	public int getNumberOfDigger() {
		return numberOfDigger;
	}

	public int getNumberOfMom() {
		return numberOfMom;
	}

	public int getNumberOfTeleporters() {
		return numberOfTeleporters;
	}

	public int getNumberOfSurvivors() {
		return numberOfSurvivors;
	}
}
