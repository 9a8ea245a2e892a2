/*
 * Builds a timed list of zombie spawns for one level and moves the actors spawned from it each
 * frame. generateSpawns picks two random zombie types, then sets speed, spacing and counts from
 * the game mode together with storyLevel or waveCount, and turns chosen slots into the last
 * ZombieType value. startPositions runs the base setup and then generateSpawns, which replaces
 * spawnList and spawnedActors. act lets the base Level act first and moves actors only while that
 * call returns false.
 */
package com.branovex.casual.zombiecrush.level;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Spawns rows of five zombies in fixed lanes. Difficulty follows GameState.gameMode: mode 103
 * scales by storyLevel, 101 and the rest by waveCount.
 */
public class Level31 extends Level {
	/**
	 * Spawn time of the current row. It grows by timeGap only after each fifth spawn, so all five
	 * spawns of a row share one time.
	 */
	float gentime;
	 float angle = 1;

	public Level31(GameStage stagez) {
		super(stagez);
	}

	@Override
	public boolean act(float delta) {
		// When the base act returns true, this method also returns true and moves nothing that
		// frame.
		if (!super.act(delta)) {
			for (MovingActor actor : spawnedActors) {
				// Crushed actors stay put. Velocity is per frame at 60 fps, so it is scaled by 60
				// times frame time, which is about 2 at 30 fps.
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
		objectPadding = 100;
		gentime = 0;
		float speed = -3.2f;
		float timeGap = .8f;

		int typeCount = ZombieType.values().length;
		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<MovingActor>();

		// Both types are drawn once per generation, so every spawn outside the survivor slots is
		// one of at most two types. The nextFloat result is dropped and only advances the random
		// sequence.
		int firstType = random.nextInt(10);
		int secondType = random.nextInt(10);
		random.nextFloat();
		
		if (GameState.gameMode == 103) {
			// Every branch below except storyLevel < 10 replaces these, so a storyLevel below 10 gives 2
			// survivors and 20 objects.
			numberOfSurvivors = (GameState.storyLevel/20)*2+2;
			numberOfObjects = (GameState.storyLevel/20)*10+20;
			if (GameState.storyLevel < 10) {
				// Example: storyLevel 5 gives speed -4.7 and timeGap 0.7.
				speed = -3.2f - (GameState.storyLevel * 0.3f);
				timeGap = .8f - (GameState.storyLevel * 0.02f);
			}else if (GameState.storyLevel < 20) {
				speed = -3.2f - (GameState.storyLevel-10) * 0.1f;
				timeGap = .7f - ((GameState.storyLevel - 10) * 0.01f);
				numberOfSurvivors = 1;
				  numberOfObjects = 15;
			} else if (GameState.storyLevel < 30) {
				speed = -4.2f - (GameState.storyLevel - 20) * 0.1f;
				timeGap = .65f - ((GameState.storyLevel - 20) * 0.01f);
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			} else if (GameState.storyLevel < 40) {
				speed = -4.5f;
				timeGap = .65f;
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			} else if (GameState.storyLevel < 50) {
				speed = -5.0f;
				timeGap = .65f;
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			} else {
				speed = -5.5f;
				timeGap = .35f;
				numberOfSurvivors = 3;
				  numberOfObjects = 25;
			}
			  // one survivor somewhere in each following group of five spawns
			  survivorIndexes = new int[numberOfSurvivors];
			  for(int x = 0; x < numberOfSurvivors; x++){
				  // Example: x = 1 gives 10 plus 0-4, an index from 10 to 14. With 3 survivors the
				  // indexes fall in 5-9, 10-14 and 15-19, all below the 25 objects.
				  survivorIndexes[x] = 5*(x+1)+random.nextInt(5);
			  }
		} else {
			// Outside mode 103 the six survivor slots fall in 5-9 through 30-34, all within the 40
			// spawns.
			numberOfSurvivors = 6;
			numberOfObjects = 40;
			  survivorIndexes = new int[numberOfSurvivors];
			  for(int x = 0; x < numberOfSurvivors; x++){
				  survivorIndexes[x] = 5*(x+1)+random.nextInt(5);
			  }
			// Mode 101 steps up at waves 20, 40, 60 and 90, and other modes at 5, 10, 15 and 20.
			// Example: waveCount 45 in mode 101 gives speed -5.2 and gap 0.5.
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
		}

		for (int x = 0; x < numberOfObjects; x++) {
			int zomb = 0;
			
				if (random.nextBoolean()) {
					// firstType and secondType are each 0-9, so ZombieType needs at least ten values.
					zomb = firstType;
				} else {
					zomb = secondType;
				}
			
			// Only modes 101 and 103 check the survivor slots. A matching index turns that spawn
			// into the last ZombieType value.
			if(GameState.gameMode == 101){
				  for(int n = 0; n < numberOfSurvivors; n++ ){
					  if(x == survivorIndexes[n]){
						  zomb =  typeCount-1;
						  break;
					  }
				  }
				}else  if(GameState.gameMode == 103){
					for(int n = 0; n < numberOfSurvivors; n++ ){
						Log.w("storylevel---------", "survivalIndexs["+n+"]  "+survivorIndexes[n]+" i:"+x ); 
						  if(x == survivorIndexes[n]){
							  zomb =  ZombieType.values().length-1;
							  break;
						 }
					}
					}

			// The lane x is 10, 90, 170, 250 or 330, chosen by x % 5. Example: x = 7 sits at 170,
			// and spawns 5 to 9 share one gentime.
			spawnList.add(new ZombieSpawn(ZombieType.values()[zomb], 0, speed,
					(x % 5) * 80 + 10, gentime));
			if ((x % 5) == 4)
				gentime += timeGap;
		}
	}

	@Override
	public void startPositions() {
		// The base setup runs first, then the spawn list is rebuilt from the current GameState.
		super.startPositions();
		generateSpawns();
	}
}
