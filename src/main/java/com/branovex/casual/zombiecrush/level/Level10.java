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
	float	gentime;

	public Level10(GameStage gameStage) {
		super(gameStage);
	}

	@Override
	public boolean act(float delta) {
		if (super.act(delta))
			return true;
		else {
			for (MovingActor a : (ArrayList<MovingActor>) spawnedActors) {
				if (!a.isFlagged()) {
					a.onDragged(a.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, a.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
				}
			}
			return false;
		}
	}

	@Override
	public void generateSpawns() {
		gentime = 0;
		float viewHeight2 = -9;

		int objSelect = random.nextInt(10);
		float waveTime;
		if (GameState.unlockLevel == 103) {

			if (GameState.coins < 10) {
				viewHeight2 = -3 - GameState.coins * 0.1f;
				waveTime = 0.6f - GameState.coins * 0.021f;
			} else if (GameState.coins < 20) {
				numberOfObjects = 6;
				viewHeight2 = -4 - (GameState.coins - 10) * 0.1f;
				waveTime = 0.41f - (GameState.coins - 10) * 0.006f;
			} else if (GameState.coins < 30) {
				viewHeight2 = -5;
				waveTime = 0.35f;
				numberOfObjects = 8;
			} else if (GameState.coins < 40) {
				viewHeight2 = -7;
				waveTime = 0.3f;
				numberOfObjects = 10;
			} else if (GameState.coins < 50) {
				waveTime = 0.25f;
				numberOfObjects = 12;
			} else {
				viewHeight2 = -12;
				waveTime = 0.2f;
				numberOfObjects = 14;
			}
			numberOfObjects = random.nextInt((GameState.coins / 10 + 1) * 4) + 10;
			// scale with kills, keeping a minimum gap between spawns
			viewHeight2 -= 0.2f * GameState.kills;
			waveTime -= GameState.kills * 0.02f;
			if (waveTime < 0.08f)
				waveTime = 0.08f;

		} else {
			if (objSelect < 2)
				numberOfObjects = 2;
			else if (objSelect < 5)
				numberOfObjects = 4;
			else if (objSelect < 8)
				numberOfObjects = 6;
			else
				numberOfObjects = 8;

			if (GameState.unlockLevel == 101) {
				if (GameState.kills < 5) {
					viewHeight2 = -3;
					waveTime = 0.6f;
				} else if (GameState.kills < 10) {
					viewHeight2 = -4;
					waveTime = 0.41f;
				} else if (GameState.kills < 20) {
					viewHeight2 = -5;
					waveTime = 0.35f;
				} else if (GameState.kills < 30) {
					viewHeight2 = -7;
					waveTime = 0.3f;
				} else if (GameState.kills < 50) {
					viewHeight2 = -9;
					waveTime = 0.25f;
				} else {
					viewHeight2 = -12;
					waveTime = 0.2f;
				}
			} else {
				if (GameState.kills < 5) {
					viewHeight2 = -3;
					waveTime = 0.6f;
				} else if (GameState.kills < 10) {
					viewHeight2 = -6;
					waveTime = 0.3f;
				} else if (GameState.kills < 20) {
					viewHeight2 = -9;
					waveTime = 0.2f;
				} else if (GameState.kills < 30) {
					viewHeight2 = -9;
					waveTime = 0.1f;
				} else {
					viewHeight2 = -12;
					waveTime = 0.08f;
				}
			}
		}

		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<>();

		int type;
		boolean objRand = random.nextBoolean();
		int xOffset;
		int difference = 50;
		for (int i = 0; i < numberOfObjects; i++) {
			type = random.nextInt(9);
			if (GameState.unlockLevel == 101) {
				if (random.nextInt(numberOfObjects) == 1)
					type = ZombieType.values().length - 1;
			} else if (GameState.unlockLevel == 103) {
				if (random.nextInt(numberOfObjects) == 1) {
					type = ZombieType.values().length - 1;
					numberOfSurvivors++;
				}
			}

			xOffset = (i % 3) * difference + 220;
			float xPos;

			if (objRand) {
				if (i % 2 == 0)
					xPos = random.nextFloat() + 2.1f;
				else
					xPos = -2.1f - random.nextFloat();
			} else {
				if (i % 2 == 1)
					xPos = random.nextFloat() + 2.1f;
				else
					xPos = -2.1f - random.nextFloat();
			}

			spawnList.add(new ZombieSpawn(ZombieType.values()[type], xPos,
					viewHeight2, xOffset, gentime));
			gentime += waveTime;
		}
	}

	@Override
	public void startPositions() {
		super.startPositions();
		generateSpawns();
	}
}
