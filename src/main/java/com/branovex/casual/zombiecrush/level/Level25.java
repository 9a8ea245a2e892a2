/*
 * Builds and runs a wave of edge pairs and middle singles on two separate timetables.
 * generateSpawns picks speeds, spacings and start times from gameMode and either storyLevel or
 * waveCount. In mode 103 it also rolls the count at random and lets waveCount push the pair speed
 * and spacing further. It fills spawnList with the pairs first, then the singles, and sorts the
 * list with the comparator from Level. startPositions regenerates after the base reset, so every
 * start rolls new counts, types and positions. act moves each uncrushed actor every frame unless
 * the base act ends the frame.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level25 extends Level {

	float angle = 1f;
	/**
	 * Time of the next edge pair. It is zeroed at the top of generateSpawns and advanced by
	 * timeGap.
	 */
	float spawnTime;
	/**
	 * Time of the next middle single. Every branch reassigns it before the singles loop advances
	 * it by secondGap.
	 */
	float secondTime = 0.1f;

	public Level25(GameStage g) {
		super(g);
	}

	@Override
	public boolean act(float dt) {
		// A true base result returns at once and skips the movement below.
		if (super.act(dt))
			return true;
		for (MovingActor actor : spawnedActors) {
			// Uncrushed actors step by velocity times deltaTime times 60, so at 60 fps the step
			// equals the velocity.
			if (!actor.isCrushed())
				actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY()
						* Gdx.graphics.getDeltaTime() * 60);
		}

		return false;
	}

	@Override
	public void generateSpawns() {
		spawnTime = 0;
		float timeGap = 0.3f;
		int typeRange = 10;
		numberOfObjects = 21;
		float speed, secondSpeed, secondGap;
		if (GameState.gameMode == 103) {
			if (GameState.storyLevel < 10) {
				// At story level 4 this tier gives speed -3.4, timeGap 0.72, secondSpeed -5.4,
				// secondGap 0.46 and secondTime 2.82, before the waveCount adjustment below.
				speed = -3f - 0.1f * GameState.storyLevel;
				timeGap = 0.8f - 0.02f * GameState.storyLevel;
				secondSpeed = -5f - 0.1f * GameState.storyLevel;
				secondGap = 0.5f - 0.01f * GameState.storyLevel;
				secondTime = 3.22f - 0.1f * GameState.storyLevel;
				numberOfObjects = 9;
			} else if (GameState.storyLevel < 20) {
				speed = -3.5f - 0.1f * (GameState.storyLevel - 10);
				timeGap = 0.6f - 0.01f * (GameState.storyLevel - 10);
				secondSpeed = -5.5f - 0.02f * (GameState.storyLevel - 10);
				secondGap = 0.4f;
				secondTime = 2.22f;
				numberOfObjects = 12;
			} else if (GameState.waveCount < 30) {
				speed = -4.5f;
				timeGap = 0.3f;
				secondSpeed = -6.5f;
				secondGap = 0.3f;
				secondTime = 1.2f;
				numberOfObjects = 15;
			} else if (GameState.waveCount < 40) {
				speed = -5f;
				timeGap = 0.5f;
				secondSpeed = -8f;
				secondGap = 0.3f;
				secondTime = 0.7f;
				numberOfObjects = 18;
			} else {
				speed = -6f;
				timeGap = 0.2f;
				secondSpeed = -8.5f;
				secondGap = 0.2f;
				secondTime = 0.52f;
				numberOfObjects = 21;
			}
			// nextInt(4) gives 0 to 3, so the count is 12, 15, 18 or 21 whichever tier ran. Each
			// is a multiple of 3, so the two loops produce exactly that many spawns.
			numberOfObjects = 12 + random.nextInt(4) * 3;
			// waveCount pushes every tier further. At story level 25 and waveCount 20: speed = -4.5 - 1 = -5.5 and
			// timeGap = 0.3 - 0.2 = 0.1.
			speed = speed - GameState.waveCount * 0.05f;
			// Only the pair speed and spacing shift here. secondSpeed, secondGap and secondTime
			// keep their tier values.
			timeGap = timeGap - GameState.waveCount * 0.01f;
			// At waveCount 40 the top tier gives 0.2 - 0.4 = -0.2, which this floor lifts to 0.08.
			if (timeGap < 0.08f) {
				timeGap = 0.08f;
			}
		} else if (GameState.gameMode == 101) {
			// Modes other than 103 keep the count of 21, which gives 7 pairs and 7 singles. Mode
			// 101 tiers switch at waveCount 10, 20 and 40, and the other modes switch at 5, 10 and
			// 20.
			if (GameState.waveCount < 10) {
				speed = -3f;
				timeGap = 0.8f;
				secondSpeed = -5f;
				secondGap = 0.5f;
				secondTime = 3.22f;
			} else {
				if (GameState.waveCount < 20) {
					speed = -4f;
					timeGap = 0.6f;
					secondSpeed = -6f;
					secondGap = 0.4f;
					secondTime = 2.22f;
				} else if (GameState.waveCount < 40) {
					speed = -5f;
					timeGap = 0.5f;
					secondSpeed = -8f;
					secondGap = 0.3f;
					secondTime = 1.7f;
				} else {
					speed = -7f;
					timeGap = 0.3f;
					secondSpeed = -10f;
					secondGap = 0.2f;
					secondTime = 1.22f;
				}
			}
		} else {
			if (GameState.waveCount < 5) {
				speed = -3f;
				timeGap = 0.8f;
				secondSpeed = -5f;
				secondGap = 0.5f;
				secondTime = 3.22f;
			} else {
				if (GameState.waveCount < 10) {
					speed = -4f;
					timeGap = 0.6f;
					secondSpeed = -6f;
					secondGap = 0.4f;
					secondTime = 2.22f;
				} else if (GameState.waveCount < 20) {
					speed = -5f;
					timeGap = 0.5f;
					secondSpeed = -8f;
					secondGap = 0.3f;
					secondTime = 1.7f;
				} else {
					speed = -7f;
					timeGap = 0.3f;
					secondSpeed = -10f;
					secondGap = 0.2f;
					secondTime = 1.22f;
				}
			}
		}
		random.nextBoolean();
		spawnList = new Array<>();
		spawnedActors = new ArrayList<>();
		int type = 0;
		// pairs at the left and right edges
		for (int i = 0; i < numberOfObjects / 3; i++) {
			// There is one type per pair, shared by both edge zombies. The last ZombieType
			// replaces it with a chance of 1 in numberOfObjects.
			type = random.nextInt(typeRange);
			if (GameState.gameMode == 101) {
				// About one roll in numberOfObjects becomes the last ZombieType. Only mode 103
				// counts it in numberOfSurvivors.
				if (random.nextInt(numberOfObjects) == 1) {
					type = ZombieType.values().length - 1;
				}
			} else if (GameState.gameMode == 103) {
				if (random.nextInt(numberOfObjects) == 1) {
					type = ZombieType.values().length - 1;
					numberOfSurvivors++;
				}
			}
			// The left member lands at x 10 to 70. The right member lands at x 310 to 330 and
			// follows 0.01 later.
			spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0f, speed, 10f + random.nextFloat() * 60f,
					spawnTime));
			spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0f, speed, 310f + random.nextFloat() * 20f,
					spawnTime + 0.01f));
			spawnTime += timeGap;
		}
		// single zombies in the middle
		for (int i = 0; i < numberOfObjects / 3; i++) {
			type = random.nextInt(typeRange);
			if (GameState.gameMode == 101) {
				if (random.nextInt(numberOfObjects) == 1) {
					type = ZombieType.values().length - 1;
				}
			} else if (GameState.gameMode == 103) {
				if (random.nextInt(numberOfObjects) == 1) {
					type = ZombieType.values().length - 1;
					numberOfSurvivors++;
				}
			}
			// Middle singles take secondSpeed and secondTime and land at x 150-230.
			spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0f, secondSpeed, 150 + random.nextFloat() * 80.0f,
					secondTime));
			// Singles are spaced by secondGap without regard to the pairs, so the two groups
			// overlap in time. For example, in mode 101 below waveCount 10 the pairs start at 0
			// and the singles at 3.22.
			secondTime += secondGap;
		}
		// The two loops append separate timetables. The comparator from Level sets the final order
		// of the merged list.
		spawnList.sort(comparator);
	}

	@Override
	public void startPositions() {
		super.startPositions();
		// generateSpawns swaps in new, empty collections for spawnList and spawnedActors before it
		// fills spawnList.
		generateSpawns();
	}

}
