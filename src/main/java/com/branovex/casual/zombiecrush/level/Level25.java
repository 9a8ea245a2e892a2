package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Edge pairs and middle singles on separate timetables. In mode 103 the wave size is random.
 */
public class Level25 extends Level {

	float angle = 1f;
	float leftgentime;
	float rightgentime = 0.1f;

	public Level25(GameStage g) {
		super(g);
	}

	@Override
	public boolean act(float dt) {
		if (super.act(dt))
			return true;
		for (Object o : spawnedActors) {
			MovingActor actor = (MovingActor) o;
			if (!actor.isFlagged())
				actor.onDragged(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY()
						* Gdx.graphics.getDeltaTime() * 60);
		}

		return false;
	}

	@Override
	public void generateSpawns() {
		leftgentime = 0;
		float leftInterval = 0.3f;
		int lrLength = 10;
		numberOfObjects = 21;
		float leftY, rightY, rightInterval;
		if (GameState.unlockLevel == 103) {
			if (GameState.coins < 10) {
				leftY = -3f - 0.1f * GameState.coins;
				leftInterval = 0.8f - 0.02f * GameState.coins;
				rightY = -5f - 0.1f * GameState.coins;
				rightInterval = 0.5f - 0.01f * GameState.coins;
				rightgentime = 3.22f - 0.1f * GameState.coins;
				numberOfObjects = 9;
			} else if (GameState.coins < 20) {
				leftY = -3.5f - 0.1f * (GameState.coins - 10);
				leftInterval = 0.6f - 0.01f * (GameState.coins - 10);
				rightY = -5.5f - 0.02f * (GameState.coins - 10);
				rightInterval = 0.4f;
				rightgentime = 2.22f;
				numberOfObjects = 12;
			} else if (GameState.kills < 30) {
				leftY = -4.5f;
				leftInterval = 0.3f;
				rightY = -6.5f;
				rightInterval = 0.3f;
				rightgentime = 1.2f;
				numberOfObjects = 15;
			} else if (GameState.kills < 40) {
				leftY = -5f;
				leftInterval = 0.5f;
				rightY = -8f;
				rightInterval = 0.3f;
				rightgentime = 0.7f;
				numberOfObjects = 18;
			} else {
				leftY = -6f;
				leftInterval = 0.2f;
				rightY = -8.5f;
				rightInterval = 0.2f;
				rightgentime = 0.52f;
				numberOfObjects = 21;
			}
			// Replaces the tier count with 12, 15, 18 or 21. All are multiples of three, so both
			// loops run numberOfObjects / 3 times with no remainder.
			numberOfObjects = 12 + random.nextInt(4) * 3;
			// Kills push every tier further. At 25 coins and 20 kills: leftY = -4.5 - 1 = -5.5 and
			// leftInterval = 0.3 - 0.2 = 0.1.
			leftY = leftY - GameState.kills * 0.05f;
			leftInterval = leftInterval - GameState.kills * 0.01f;
			// At 40 kills the top tier gives 0.2 - 0.4 = -0.2, which this floor lifts to 0.08.
			if (leftInterval < 0.08f) {
				leftInterval = 0.08f;
			}
		} else if (GameState.unlockLevel == 101) {
			if (GameState.kills < 10) {
				leftY = -3f;
				leftInterval = 0.8f;
				rightY = -5f;
				rightInterval = 0.5f;
				rightgentime = 3.22f;
			} else {
				if (GameState.kills < 20) {
					leftY = -4f;
					leftInterval = 0.6f;
					rightY = -6f;
					rightInterval = 0.4f;
					rightgentime = 2.22f;
				} else if (GameState.kills < 40) {
					leftY = -5f;
					leftInterval = 0.5f;
					rightY = -8f;
					rightInterval = 0.3f;
					rightgentime = 1.7f;
				} else {
					leftY = -7f;
					leftInterval = 0.3f;
					rightY = -10f;
					rightInterval = 0.2f;
					rightgentime = 1.22f;
				}
			}
		} else {
			if (GameState.kills < 5) {
				leftY = -3f;
				leftInterval = 0.8f;
				rightY = -5f;
				rightInterval = 0.5f;
				rightgentime = 3.22f;
			} else {
				if (GameState.kills < 10) {
					leftY = -4f;
					leftInterval = 0.6f;
					rightY = -6f;
					rightInterval = 0.4f;
					rightgentime = 2.22f;
				} else if (GameState.kills < 20) {
					leftY = -5f;
					leftInterval = 0.5f;
					rightY = -8f;
					rightInterval = 0.3f;
					rightgentime = 1.7f;
				} else {
					leftY = -7f;
					leftInterval = 0.3f;
					rightY = -10f;
					rightInterval = 0.2f;
					rightgentime = 1.22f;
				}
			}
		}
		random.nextBoolean();
		spawnList = new Array<>();
		spawnedActors = new ArrayList<>();
		spawnList.clear();
		int zIndex1 = 0;
		// pairs at the left and right edges
		for (int i = 0; i < numberOfObjects / 3; i++) {
			zIndex1 = random.nextInt(lrLength);
			if (GameState.unlockLevel == 101) {
				// About one roll in numberOfObjects becomes the last ZombieType. Only mode 103
				// counts it in numberOfSurvivors.
				if (random.nextInt(numberOfObjects) == 1) {
					zIndex1 = ZombieType.values().length - 1;
				}
			} else if (GameState.unlockLevel == 103) {
				if (random.nextInt(numberOfObjects) == 1) {
					zIndex1 = ZombieType.values().length - 1;
					numberOfSurvivors++;
				}
			}
			// A pair shares one type. The left one lands at x 10-70; the right one at x 310-330,
			// 0.01 later.
			spawnList.add(new ZombieSpawn(ZombieType.values()[zIndex1], 0f, leftY, 10f + random.nextFloat() * 60f,
					leftgentime));
			spawnList.add(new ZombieSpawn(ZombieType.values()[zIndex1], 0f, leftY, 310f + random.nextFloat() * 20f,
					leftgentime + 0.01f));
			leftgentime += leftInterval;
		}
		// single zombies in the middle
		for (int i = 0; i < numberOfObjects / 3; i++) {
			zIndex1 = random.nextInt(lrLength);
			if (GameState.unlockLevel == 101) {
				if (random.nextInt(numberOfObjects) == 1) {
					zIndex1 = ZombieType.values().length - 1;
				}
			} else if (GameState.unlockLevel == 103) {
				if (random.nextInt(numberOfObjects) == 1) {
					zIndex1 = ZombieType.values().length - 1;
					numberOfSurvivors++;
				}
			}
			// Middle singles take rightY and rightgentime and land at x 150-230.
			spawnList.add(new ZombieSpawn(ZombieType.values()[zIndex1], 0f, rightY, 150 + random.nextFloat() * 80.0f,
					rightgentime));
			rightgentime += rightInterval;
		}
		// This sort with the inherited comparator merges the two loops' separate time sequences
		// into one order.
		spawnList.sort(comparator);
	}

	@Override
	public void startPositions() {
		super.startPositions();
		generateSpawns();
	}

}
