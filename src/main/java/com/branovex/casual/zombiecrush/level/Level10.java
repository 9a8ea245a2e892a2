/*
 * Builds a wave of zombie spawns whose count, speed and spacing depend on the game mode,
 * storyLevel and waveCount, then moves the spawned actors every frame. startPositions runs the
 * base reset and then generateSpawns, which fills spawnList with one ZombieSpawn per object, each
 * released timeGap after the previous one. act moves the uncrushed actors only while the base act
 * returns false.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level10 extends Level {
	/**
	 * Release time of the next spawn; generateSpawns resets it to 0 and raises it by timeGap per
	 * object.
	 */
	float	gentime;

	public Level10(GameStage gameStage) {
		super(gameStage);
	}

	@Override
	public boolean act(float delta) {
		// When the base act returns true, the frame ends here and no actor is moved.
		if (super.act(delta))
			return true;
		else {
			for (MovingActor a : spawnedActors) {
				if (!a.isCrushed()) {
					// Velocities are per frame at 60 fps: scaling by the graphics delta times 60
					// makes a velocity of -9 move -18 units on a 1/30 s frame.
					a.moveStep(a.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, a.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
				}
			}
			return false;
		}
	}

	@Override
	public void generateSpawns() {
		gentime = 0;
		// Default speed; the storyLevel 40 to 49 branch leaves it unchanged.
		float speed = -9;

		int objSelect = random.nextInt(10);
		float timeGap;
		if (GameState.gameMode == 103) {

			if (GameState.storyLevel < 10) {
				// storyLevel 5 gives speed -3.5 and timeGap 0.6 - 0.105 = 0.495.
				speed = -3 - GameState.storyLevel * 0.1f;
				timeGap = 0.6f - GameState.storyLevel * 0.021f;
			} else if (GameState.storyLevel < 20) {
				numberOfObjects = 6;
				speed = -4 - (GameState.storyLevel - 10) * 0.1f;
				timeGap = 0.41f - (GameState.storyLevel - 10) * 0.006f;
			} else if (GameState.storyLevel < 30) {
				speed = -5;
				timeGap = 0.35f;
				numberOfObjects = 8;
			} else if (GameState.storyLevel < 40) {
				speed = -7;
				timeGap = 0.3f;
				numberOfObjects = 10;
			} else if (GameState.storyLevel < 50) {
				timeGap = 0.25f;
				numberOfObjects = 12;
			} else {
				speed = -12;
				timeGap = 0.2f;
				numberOfObjects = 14;
			}
			// Count is 10 plus a random value below (storyLevel / 10 + 1) * 4, so storyLevel 25
			// gives 10 to 21 objects.
			numberOfObjects = random.nextInt((GameState.storyLevel / 10 + 1) * 4) + 10;
			// scale with waveCount, keeping a minimum gap between spawns
			speed -= 0.2f * GameState.waveCount;
			timeGap -= GameState.waveCount * 0.02f;
			// Floor of 0.08; with storyLevel 5 and waveCount 3 the gap is 0.435 and speed -4.1,
			// while a large waveCount would push the gap below the floor.
			if (timeGap < 0.08f)
				timeGap = 0.08f;

		} else {
			// Chances are 2 in 10 for 2 objects, 3 in 10 for 4, 3 in 10 for 6 and 2 in 10 for 8.
			if (objSelect < 2)
				numberOfObjects = 2;
			else if (objSelect < 5)
				numberOfObjects = 4;
			else if (objSelect < 8)
				numberOfObjects = 6;
			else
				numberOfObjects = 8;

			if (GameState.gameMode == 101) {
				if (GameState.waveCount < 5) {
					speed = -3;
					timeGap = 0.6f;
				} else if (GameState.waveCount < 10) {
					speed = -4;
					timeGap = 0.41f;
				} else if (GameState.waveCount < 20) {
					speed = -5;
					timeGap = 0.35f;
				} else if (GameState.waveCount < 30) {
					speed = -7;
					timeGap = 0.3f;
				} else if (GameState.waveCount < 50) {
					speed = -9;
					timeGap = 0.25f;
				} else {
					speed = -12;
					timeGap = 0.2f;
				}
			} else {
				if (GameState.waveCount < 5) {
					speed = -3;
					timeGap = 0.6f;
				} else if (GameState.waveCount < 10) {
					speed = -6;
					timeGap = 0.3f;
				} else if (GameState.waveCount < 20) {
					speed = -9;
					timeGap = 0.2f;
				} else if (GameState.waveCount < 30) {
					speed = -9;
					timeGap = 0.1f;
				} else {
					speed = -12;
					timeGap = 0.08f;
				}
			}
		}

		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<>();

		int type;
		boolean objRand = random.nextBoolean();
		int laneX;
		int difference = 50;
		for (int i = 0; i < numberOfObjects; i++) {
			type = random.nextInt(9);
			if (GameState.gameMode == 101) {
				// Each object has a 1 in numberOfObjects chance of becoming the last ZombieType;
				// numberOfObjects is at least 2 here, so nextInt never gets zero.
				if (random.nextInt(numberOfObjects) == 1)
					type = ZombieType.values().length - 1;
			} else if (GameState.gameMode == 103) {
				if (random.nextInt(numberOfObjects) == 1) {
					type = ZombieType.values().length - 1;
					// Only mode 103 counts these last-type objects in numberOfSurvivors.
					numberOfSurvivors++;
				}
			}

			// Lanes cycle through x 220, 270 and 320 for i = 0, 1 and 2, then repeat.
			laneX = (i % 3) * difference + 220;
			float sideSpeed;

			// Side speed alternates sign by index, with a magnitude in [2.1, 3.1); objRand decides
			// whether the even or the odd indices move positive.
			if (objRand) {
				if (i % 2 == 0)
					sideSpeed = random.nextFloat() + 2.1f;
				else
					sideSpeed = -2.1f - random.nextFloat();
			} else {
				if (i % 2 == 1)
					sideSpeed = random.nextFloat() + 2.1f;
				else
					sideSpeed = -2.1f - random.nextFloat();
			}

			spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed,
					speed, laneX, gentime));
			// Object i is released at i * timeGap.
			gentime += timeGap;
		}
	}

	@Override
	public void startPositions() {
		super.startPositions();
		// Spawns are rebuilt each time positions are reset, after the base class's own reset.
		generateSpawns();
	}
}
