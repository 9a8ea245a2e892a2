/*
 * Builds a formation of four zombie spawns that share one speed and are placed by one of fifteen
 * fixed patterns of x positions and release offsets. generateSpawns first derives speed and
 * timeGap from the mode and the level or wave. It then picks a type for each slot, chooses a
 * formation, and adds one ZombieSpawn per slot with no sideways speed. startPositions zeroes the
 * survivor count before calling generateSpawns, and act moves uncrushed actors each frame while
 * the base act returns false.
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

public class Level11 extends Level {
	float	gentime;
	float	angle	= 1f;

	public Level11(GameStage gameStage) {
		super(gameStage);
	}

	@Override
	public boolean act(float delta) {
		// A true result from the base act ends the frame without moving any actor.
		if (super.act(delta))
			return true;
		else {
			for (MovingActor a : spawnedActors) {
				// Movement is per frame at 60 fps and is scaled by the graphics delta, so a
				// velocity of -4 moves -8 units on a 1/30 s frame.
				if (!a.isCrushed())
					a.moveStep(a.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, a.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
			}
			return false;
		}
	}

	@Override
	public void generateSpawns() {
		// Every formation case writes exactly indices 0 to 3, so the arrays below depend on this
		// count staying 4.
		numberOfObjects = 4;
		int numberOfTypes = ZombieType.values().length;
		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<>();

		// Two candidate types in 0 to 9; objRand below picks one of them for the whole formation.
		int type = random.nextInt(10);
		
		int type2 = random.nextInt(10);
		// advances the generator; the value is not used
		random.nextFloat();
		float timeGap;
		float speed;

		if (GameState.gameMode == 103) {
			if (GameState.storyLevel < 10) {
				// storyLevel 5 gives speed -3.5 and timeGap 0.495.
				speed = -3 - GameState.storyLevel * 0.1f;
				timeGap = 0.6f - GameState.storyLevel * 0.021f;
			} else if (GameState.storyLevel < 20) {
				speed = -4 - (GameState.storyLevel - 10) * 0.1f;
				timeGap = 0.41f - (GameState.storyLevel - 10) * 0.006f;
			} else if (GameState.storyLevel < 30) {
				speed = -5;
				timeGap = 0.35f;
			} else if (GameState.storyLevel < 40) {
				speed = -5.5f;
				timeGap = 0.30f;
			} else if (GameState.storyLevel < 50) {
				speed = -6;
				timeGap = 0.25f;
			} else {
				speed = -7.5f;
				timeGap = 0.2f;
			}

			// Only storyLevel below 30 scales with waveCount; storyLevel 12 with waveCount 4 gives
			// speed -4.2 - 0.6 = -4.8 and timeGap 0.398 - 0.04 = 0.358.
			if (GameState.storyLevel < 30) {
				speed -= GameState.waveCount * 0.15f;
				timeGap -= GameState.waveCount * 0.01f;
			}

			// Floor of 0.08 on the spacing between releases.
			if (timeGap < 0.08f)
				timeGap = 0.08f;
		} else if (GameState.gameMode == 101) {
			// Mode 101 steps up at waves 20, 40, 60 and 90, far more slowly than the other modes,
			// which step up every 5 waves.
			if (GameState.waveCount < 20) {
				speed = -3.2f;
				timeGap = 0.5f;
			} else if (GameState.waveCount < 40) {
				speed = -4.2f;
				timeGap = 0.4f;
			} else if (GameState.waveCount < 60) {
				speed = -5.2f;
				timeGap = 0.3f;
			} else if (GameState.waveCount < 90) {
				speed = -7.2f;
				timeGap = 0.25f;
			} else {
				speed = -11.2f;
				timeGap = 0.2f;
			}
		} else {
			if (GameState.waveCount < 5) {
				speed = -3.2f;
				timeGap = 0.5f;
			} else if (GameState.waveCount < 10) {
				speed = -4.2f;
				timeGap = 0.4f;
			} else if (GameState.waveCount < 15) {
				speed = -5.2f;
				timeGap = 0.3f;
			} else if (GameState.waveCount < 20) {
				speed = -7.2f;
				timeGap = 0.25f;
			} else {
				speed = -11.2f;
				timeGap = 0.2f;
			}
		}

		boolean objRand = random.nextBoolean();
		if (!objRand)
			type = type2;
		// One type index per slot; each equals the chosen type unless it is replaced by the last
		// ZombieType.
		int types[] = new int[numberOfObjects];

		for (int i = 0; i < types.length; i++) {
			if (GameState.gameMode == 103) {
				types[i] = type;
				// Below storyLevel 6, mode 103 never places the last type; from 6 on, each slot
				// has a 1 in 4 chance of it and then raises numberOfSurvivors.
				if (GameState.storyLevel >= 6) {
					if (random.nextInt(types.length) == 1) {
						types[i] = numberOfTypes - 1;
						numberOfSurvivors++;
					} else
						types[i] = type;
				}
			} else if (GameState.gameMode == 101) {
				// Mode 101 gives each slot the same 1 in 4 chance but does not count it, and other
				// modes always use the chosen type.
				if (random.nextInt(types.length) == 1) {
					types[i] = numberOfTypes - 1;
				} else {
					types[i] = type;
				}
			} else {
				types[i] = type;
			}
		}

		float xPositions[] = new float[numberOfObjects];
		float timeOffsets[] = new float[numberOfObjects];

		// pick one of the spawn formations
		int choice = random.nextInt(15);

		// Offsets share timeGap's units and are relative to the formation start; saveOffset moves
		// the whole pattern along x by a random amount in [0, 80) or [0, 180).
		switch (choice) {

		case 0:
			// All four appear at once at x 50, 150, 250 and 350.
			xPositions[0] = 50;
			xPositions[1] = 150;
			xPositions[2] = 250;
			xPositions[3] = 350;

			timeOffsets[0] = 0;
			timeOffsets[1] = 0;
			timeOffsets[2] = 0;
			timeOffsets[3] = 0;
			break;

		case 1:
			int tempPos = random.nextInt(4);
			// Maps 0 to 3 onto x 30, 130, 230 or 330; the four then follow one another in that
			// single column, timeGap apart.
			tempPos = tempPos == 0 ? 30 : (tempPos == 1 ? 130 : (tempPos == 2 ? 230 : 330));
			for (int i = 0; i < xPositions.length; i++)
				xPositions[i] = tempPos;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap * 2;
			timeOffsets[3] = timeGap * 3;
			break;

		case 2:
			float saveOffset = random.nextFloat() * 80;
			// Slot 0 leads alone, and slots 1 to 3 follow one timeGap later as a row at x 50, 150
			// and 250 plus the offset.
			xPositions[0] = 50 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 250 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap;

			break;

		case 3:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 250 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 250 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap;
			break;
		case 4:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 50 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 150 + saveOffset;
			
			timeOffsets[0] = 0;
			timeOffsets[1] = 0;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap;
			break;
		case 5:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 150 + saveOffset;
			xPositions[2] = 50 + saveOffset;
			xPositions[3] = 150 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap * 2;
			timeOffsets[3] = timeGap * 2;
			break;
		case 6:
			// The wider [0, 180) range is used only in patterns spanning x 50 to 150, so every
			// shifted pattern stays below x 330, like the [0, 80) cases whose patterns reach 250.
			saveOffset = random.nextFloat() * 180;
			xPositions[0] = 50 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 50 + saveOffset;
			xPositions[3] = 150 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap * 2;
			timeOffsets[3] = timeGap * 2;
			break;

		case 7:
			saveOffset = random.nextFloat() * 180;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 50 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap * 2;
			break;
		case 8:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 50 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 150 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap * 2;
			break;
		case 9:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 250 + saveOffset;
			xPositions[2] = 50 + saveOffset;
			xPositions[3] = 150 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = 0;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap;
			break;
		case 10:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 250 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = 0;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap;
			break;
		case 11:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 250 + saveOffset;
			xPositions[3] = 250 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = 0;
			timeOffsets[2] = 0;
			timeOffsets[3] = timeGap;
			break;
		case 12:
			saveOffset = random.nextFloat() * 80;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 250 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap;
			break;
		case 13:
			saveOffset = random.nextFloat() * 180;
			xPositions[0] = 50 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 50 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap * 2;
			break;
		case 14:
			saveOffset = random.nextFloat() * 180;
			xPositions[0] = 150 + saveOffset;
			xPositions[1] = 50 + saveOffset;
			xPositions[2] = 150 + saveOffset;
			xPositions[3] = 150 + saveOffset;

			timeOffsets[0] = 0;
			timeOffsets[1] = timeGap;
			timeOffsets[2] = timeGap;
			timeOffsets[3] = timeGap * 2;
			break;
		}

		for (int i = 0; i < numberOfObjects; i++) {
			// Sideways speed is 0, so each spawn keeps its x and moves only by speed.
			spawnList.add(new ZombieSpawn(ZombieType.values()[types[i]], 0, speed, xPositions[i], timeOffsets[i]));
		}
	}

	@Override
	public void startPositions() {
		super.startPositions();
		// Set after the base reset; numberOfSurvivors is zeroed first because generateSpawns only
		// ever increments it.
		objectPadding = 100;
		numberOfSurvivors = 0;
		generateSpawns();
	}
}
