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
 * Nine spawns: two single zombies, a row of five, then two more singles. In mode 103 the
 * difficulty comes from storyLevel; otherwise it comes from waveCount.
 */
public class Level22 extends Level {

	public Level22(GameStage g) {
		super(g);
	}

	@Override
	public boolean act(float dt) {
		// When the base level returns true, no actor is moved this frame.
		if (super.act(dt))
			return true;
		for (MovingActor actor : spawnedActors) {
			// The step is velocity times frame time times 60, so velocity is per 60 Hz frame. At a
			// 1/30 s delta an actor moves twice its velocity.
			if (!actor.isCrushed())
				actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY()
						* Gdx.graphics.getDeltaTime() * 60);
		}
		return false;
	}

	float angle = 1f;
	float gentime;

	@Override
	public void generateSpawns() {
		float speed = 0;
		float timeGap = 0;
		numberOfObjects = 9;
		int spawnType;
		// As storyLevel grows, speed falls and timeGap shrinks. At story level 25: speed = -4 - 0.1*5 =
		// -4.5 and timeGap = 0.5 - 0.05 = 0.45.
		if(GameState.gameMode==103){
			if (GameState.storyLevel < 10) {
				speed = -3f - 0.25f*GameState.storyLevel;
				timeGap = 0.6f - 0.01f*GameState.storyLevel;

			} else if(GameState.storyLevel<20){
				speed = -3.5f - 0.15f*(GameState.storyLevel-10);
				timeGap = 0.6f - 0.01f*(GameState.storyLevel-10);
			}else if (GameState.storyLevel < 30) {
				speed = -4f - 0.1f*(GameState.storyLevel-20);
				timeGap = 0.5f - 0.01f*(GameState.storyLevel-20);
			} else if(GameState.storyLevel<40){
				speed = -5f - 0.1f*(GameState.storyLevel-30);
				timeGap = 0.4f - 0.01f*(GameState.storyLevel-30);
			}
			else if(GameState.storyLevel<50){
				speed = -5.5f - 0.15f*(GameState.storyLevel-40);
				timeGap = 0.4f - 0.01f*(GameState.storyLevel-40);
			}else {
				speed = -7f - 0.15f*(GameState.storyLevel-50);
				timeGap = 0.4f - 0.01f*(GameState.storyLevel-50);
			}
			// Floor on spawn spacing. In the last band it is reached at story level 82 (0.4 - 0.32).
			if(timeGap<0.08f){
				timeGap = 0.08f;
			}
			
		} else if (GameState.gameMode == 101) {
			if (GameState.waveCount < 6) {
				speed = -4.2f;
				timeGap = 0.35f;
			} else {
				if (GameState.waveCount < 12) {
					speed = -5.2f;
					timeGap = 0.3f;
				} else if (GameState.waveCount < 20) {
					speed = -6.2f;
					timeGap = 0.25f;
				} else if (GameState.waveCount < 30) {
					speed = -7.2f;
					timeGap = 0.2f;
				} else if (GameState.waveCount < 50) {
					speed = -9.2f;
					timeGap = 0.15f;
				} else {
					speed = -11.2f;
					timeGap = 0.1f;
				}
			}
		} else {
			if (GameState.waveCount < 3) {
				speed = -4.2f;
				timeGap = 0.35f;
			} else {
				if (GameState.waveCount < 9) {
					speed = -5.2f;
					timeGap = 0.3f;
				} else if (GameState.waveCount < 15) {
					speed = -6.2f;
					timeGap = 0.25f;
				} else if (GameState.waveCount < 25) {
					speed = -7.2f;
					timeGap = 0.2f;
				} else if (GameState.waveCount < 35) {
					speed = -9.2f;
					timeGap = 0.15f;
				} else {
					speed = -11.2f;
					timeGap = 0.1f;
				}
			}
		}
		
		spawnList = new Array<>();
		spawnedActors = new ArrayList<>();
		// All nine spawns share this random type. Indexes 0-9 are used directly, so ZombieType
		// needs at least ten constants.
		int type = random.nextInt(10);
		float x = 0f;
		// Spawn times step by timeGap. With 0.3 the groups come at 0, 0.3, 0.6 (the row), 0.9
		// and 1.2.
		for (int i = 0; i < numberOfObjects; i++) {
			spawnType = type;
			// About one spawn in nine becomes the last ZombieType. Only mode 103 also counts it in
			// numberOfSurvivors.
			if(GameState.gameMode==101){
				if(random.nextInt(numberOfObjects)==2){
					spawnType = ZombieType.values().length-1;
				}
			} else if(GameState.gameMode==103){
				if(random.nextInt(numberOfObjects)==2){
					numberOfSurvivors ++;
					spawnType = ZombieType.values().length-1;
				}
			}
			// single zombies at x = 210 before and after a row of five
			if (i == 0) {
				x = 210f;
				gentime = 0f;
			} else if (i == 1) {
				x = 210f;
				gentime = timeGap;
			} else if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
				// The row sits at x 10, 110, 210, 310 and 410.
				x = (i - 2) * 100 + 10;
				gentime = 2 * timeGap;
			} else if (i == 7) {
				x = 210f;
				gentime = 3 * timeGap;
			} else if (i == 8) {
				x = 210f;
				gentime = 4 * timeGap;
			}


			spawnList.add(new ZombieSpawn(ZombieType.values()[spawnType], 0f, speed, x, gentime));
		}
	}

	@Override
	public void startPositions() {
		super.startPositions();
		// Every start rebuilds the spawn list, so each attempt rolls new types.
		generateSpawns();
	}
	

}
