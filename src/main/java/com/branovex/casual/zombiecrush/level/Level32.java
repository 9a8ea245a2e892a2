/*
 * Builds a level where zombies arrive one at a time, sweeping across five lanes in rows whose
 * direction is random, and moves the spawned actors each frame. generateSpawns draws two zombie
 * types and sets speed and timeGap from waveCount or storyLevel; in mode 103 it also sets the
 * object and survivor counts. Survivors are rolled by chance for each spawn rather than placed at
 * fixed indexes. startPositions runs the base setup before generateSpawns replaces spawnList and
 * spawnedActors, and act moves actors only while the base act returns false.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class Level32 extends Level {
	/**
	 * Reset to 0 in generateSpawns and stored on each ZombieSpawn as its spawn time.
	 */
	float gentime;
	 float angle = 1;

	public Level32(GameStage stagez) {
		super(stagez);
	}

	@Override
	public boolean act(float delta) {
		// When the base act returns true, nothing is moved and true is returned.
		if (!super.act(delta)) {
			for (MovingActor actor : spawnedActors) {
				// Crushed actors stay put; velocity is scaled by 60 times frame time so movement
				// matches 60 fps.
				if (!actor.isCrushed()) {
					actor.moveStep(
							actor.getVelocityX()
									* Gdx.graphics.getDeltaTime() * 60,
							actor.getVelocityY()
									* Gdx.graphics.getDeltaTime() * 60);
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void generateSpawns() {
		gentime = 0;
		float speed = -3.2f;
		float timeGap = .8f;
		objectPadding = 100;
		int typeCount = ZombieType.values().length;
		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<MovingActor>();

		int firstType = random.nextInt(10);
		int secondType = random.nextInt(10);
		random.nextFloat();
		
		// Outside mode 103 only speed and timeGap are set here. numberOfObjects and
		// numberOfSurvivors keep the values they already hold when the spawn loop runs.
		if (GameState.gameMode != 103) {
			  // Sized from numberOfSurvivors as it stands when this runs; the spawn loop below
			  // never reads these indexes.
			  survivorIndexes = new int[numberOfSurvivors];
			  for(int x = 0; x < numberOfSurvivors; x++){
				  survivorIndexes[x] = 5*(x+1)+random.nextInt(5);
			  }
			// Mode 101 steps up at waves 20, 40, 60 and 90, and other modes at 5, 10, 15 and 20.
			if (GameState.gameMode == 101) {
				if (GameState.waveCount < 20) {
					speed = -3.2f;
					timeGap = .8f;
				} else if (GameState.waveCount < 40) {
					speed = -4.2f;
					timeGap = .6f;
				} else if (GameState.waveCount < 60) {
					speed = -5.2f;
					timeGap = .5f;
				} else if (GameState.waveCount < 90) {
					speed = -7.2f;
					timeGap = .35f;
					} else {
					speed = -11.2f;
					timeGap = .20f;
				}
			} else {
				if (GameState.waveCount < 5) {
					speed = -3.2f;
					timeGap = .8f;
				} else if (GameState.waveCount < 10) {
					speed = -4.2f;
					timeGap = .6f;
				} else if (GameState.waveCount < 15) {
					speed = -5.2f;
					timeGap = .5f;
				} else if (GameState.waveCount < 20) {
					speed = -7.2f;
					timeGap = .35f;
				} else {
					speed = -11.2f;
					timeGap = .20f;
				}
			}
		}else {
			if (GameState.storyLevel < 10) {
				// Example: storyLevel 5 gives speed -4.7 and timeGap 0.4.
				speed = -3.2f - (GameState.storyLevel * 0.3f);
				timeGap = .5f - (GameState.storyLevel * 0.02f);
			} else if (GameState.storyLevel < 20) {
				// Example: storyLevel 15 gives speed -4.7 and timeGap 0.35.
				speed = -4.2f - (GameState.storyLevel-10) * 0.1f;
				timeGap = .4f - ((GameState.storyLevel - 10) * 0.01f);
			} else if (GameState.storyLevel < 30) {
				speed = -5.2f;
				timeGap = .3f;
			} else if (GameState.storyLevel < 40) {
				speed = -5.5f;
				timeGap = .25f;
			} else if (GameState.storyLevel < 50) {
				speed = -6.0f;
				timeGap = .2f;
			} else {
				speed = -6.5f;
				timeGap = .2f;
			}
			numberOfObjects= random.nextInt(5)+GameState.storyLevel/2+1;
			 numberOfSurvivors = 6;
			  numberOfObjects = 40;
			// Every branch of this chain sets both counts. Example: storyLevel 40 gives 3
			// survivors and 25 spawns, and from 55 on it is 5 survivors and 35 spawns.
			if(GameState.storyLevel < 12){
				numberOfSurvivors = 1;
				  numberOfObjects = 15;
			}else if(GameState.storyLevel < 20){
				numberOfSurvivors = 1;
				  numberOfObjects = 15;
			}else if(GameState.storyLevel < 25){
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			}else if(GameState.storyLevel < 35){
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			}else if(GameState.storyLevel < 45){
				numberOfSurvivors = 3;
				  numberOfObjects = 25;
			}else if(GameState.storyLevel < 55){
				numberOfSurvivors = 4;
				  numberOfObjects = 30;
			}else{
				numberOfSurvivors = 5;
				  numberOfObjects = 35;
			}
		
		}

		// direction of the current row of five spawns
		boolean forward = random.nextBoolean();
		for (int x = 0; x < numberOfObjects; x++) {
			int zomb = 0;
			
				if (random.nextBoolean()) {
					zomb = firstType;
				} else {
					zomb = secondType;
				}
			
			// Example: with numberOfSurvivors 2, the chance that a spawn becomes a survivor is 1 -
			// 0.9 × 0.9 = 0.19.
			if(GameState.gameMode == 101){
				 for(int n = 0; n < numberOfSurvivors; n++ ){
					  // Up to numberOfSurvivors tries at 1 in 10 each. Every hit raises
					  // numberOfSurvivors, so later spawns get more tries.
					  if(random.nextInt(10) == 1){
						  zomb =  typeCount-1;
						  numberOfSurvivors++;
						  break;
					  }
				  }
			}else  if(GameState.gameMode == 103){
				for(int n = 0; n < numberOfSurvivors; n++ ){
					
					  if(random.nextInt(10) == 1){
						  zomb =  ZombieType.values().length-1;
						  numberOfSurvivors++;
						  break;
					  }else{
						  // In mode 103 each miss rerolls the type from 0-8, replacing the firstType
						  // or secondType choice.
						  zomb =  random.nextInt(9);
					  }
				}
				}

			// Forward rows run 10, 90, 170, 250, 330 and reversed rows run back from 330 to 10. So
			// x = 6 is at 90 in a forward row or 250 in a reversed one.
			float lx =  0;
			if(forward){
				lx =   (x % 5) * 80 + 10;
			}else{
				lx =  (4-(x % 5)) * 80 + 10;
			}
			spawnList.add(new ZombieSpawn(ZombieType.values()[zomb], 0, speed,
					lx, gentime));
			// Time advances after every spawn, so timeGap 0.35 puts the five spawns of a row 0.35
			// apart.
			gentime += timeGap;
			// After the fifth spawn of a row, a new direction is drawn for the next row.
			if((x % 5) == 4)
			forward = random.nextBoolean();
		}
	}

	@Override
	public void startPositions() {
		// The base setup runs first, then the spawns are regenerated from GameState.
		super.startPositions();
		generateSpawns();
	}
}
