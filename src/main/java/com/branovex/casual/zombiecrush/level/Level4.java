/*
 * Builds a level where zombies come down in single file while drifting sideways, alternating left
 * and right, and moves the spawned actors each frame. generateSpawns sets the count, speed and
 * timeGap from storyLevel plus waveCount in mode 103, or from a random roll plus waveCount in
 * other modes, then adds one spawn per timeGap. In modes 101 and 103, survivors are rolled
 * separately for each spawn. startPositions runs the base setup before rebuilding the spawn list,
 * and act moves actors only while the base act returns false.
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

public class Level4 extends Level {
	float gentime;

	public Level4(GameStage stagez) {
		super(stagez);
	}

	@Override
	public boolean act(float delta) {
		if (!super.act(delta)) {
			for (MovingActor actor : spawnedActors) {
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
		int countRoll = random.nextInt(10);
	
		float speed = -3.0f;
		float timeGap = .6f;
		if(GameState.gameMode == 103){
			
			   // The second chain below replaces the counts set here. So in mode 103 the count is
			   // 4 below story level 10, 6 up to 19, 8 up to 29, 10 up to 39 and 12 from 40 on.
			   if (GameState.storyLevel < 10) {
				speed = -3.0f - (GameState.storyLevel * 0.1f);
				timeGap = 0.6f - (GameState.storyLevel * 0.021f);
			  } else if (GameState.storyLevel < 20) {
				  numberOfObjects = 6;
				speed = -4.0f - (GameState.storyLevel-10) * 0.1f;
				timeGap = .41f - ((GameState.storyLevel - 10) * 0.006f);
			  } else if (GameState.storyLevel < 30) {
				numberOfObjects = 8;
				speed = -5.0f;
				timeGap = .35f;
			  } else if (GameState.storyLevel < 40) {
				numberOfObjects = 10;
				speed = -5.5f;
				timeGap = .3f;
			  } else if (GameState.storyLevel < 50) {
				numberOfObjects = 12;
				speed = -6.0f;
				timeGap = .25f;
			  } else {
				numberOfObjects = 14;
				speed = -7.0f;
				timeGap = .20f;
			  }
			   
			   // Below story level 20 this replaces the count set above: storyLevel 15 gives 4 + 1*2 = 6.
			   // waveCount then lowers speed and shortens timeGap.
			   if(GameState.storyLevel<20){
				   numberOfObjects = 4+(GameState.storyLevel/10)*2;
				   // Example: storyLevel 15, waveCount 3: speed -4.5 - 0.6 = -5.1 and timeGap 0.38 - 0.06 =
				   // 0.32.
				   speed -= GameState.waveCount * .2f;
				   timeGap -= GameState.waveCount * .02f;
			   }
			   else if(GameState.storyLevel<30){
				   // From story level 20, waveCount is subtracted from speed and timeGap at the
				   // same rate. Example: storyLevel 25 with waveCount 4 gives speed -5.2 and
				   // timeGap 0.15.
				   numberOfObjects = 8;
				   speed -= GameState.waveCount * .05f;
				   timeGap -= GameState.waveCount * .05f;
				   }else if(GameState.storyLevel<40){
					   numberOfObjects = 10;
					   speed -= GameState.waveCount * .03f;
					   timeGap -= GameState.waveCount * .03f;
				   }
			   else{
				   numberOfObjects = 12;
				   speed -= GameState.waveCount * .02f;
				   timeGap -= GameState.waveCount * .02f;
				   }
			// Kill penalties can drive timeGap to zero or below; the floor keeps spawn times
			// increasing.
			if (timeGap < .08f) {
				timeGap = .08f;
			}
		}else{
		
		// A roll of 0-1 gives 2 zombies, 2-4 gives 4, 5-7 gives 6 and 8-9 gives 8. So 4 and 6 are
		// each chosen 3 times in 10.
		if(countRoll < 2) numberOfObjects = 2; else if(countRoll < 5) numberOfObjects = 4; 
		else if(countRoll < 8)numberOfObjects = 6;
		else numberOfObjects = 8;
		// Example: at waveCount 12, mode 101 gives speed -5.0 and timeGap 0.35, while other modes
		// give -9.0 and 0.2.
		if (GameState.gameMode == 101) {
			if (GameState.waveCount < 5) {
				speed = -3.0f;
				timeGap = .6f;
			} else if (GameState.waveCount < 10) {
				speed = -4.0f;
				timeGap = .41f;
				} else if (GameState.waveCount < 20) {
					speed = -5.0f;
					timeGap = .35f;
				} else if (GameState.waveCount < 30) {
					speed = -7.0f;
					timeGap = .3f;
				} else if (GameState.waveCount < 50) {
					speed = -9.0f;
					timeGap = .25f;
				} else {
				speed = -12.0f;
				timeGap = .20f;
			}
		} else {
			if (GameState.waveCount < 5) {
				speed = -3.0f;
				timeGap = .6f;
			} else if (GameState.waveCount < 10) {
				speed = -6.0f;
				timeGap = .3f;
				}  else if (GameState.waveCount < 20) {
				speed = -9.0f;
				timeGap = .2f;
			} else if (GameState.waveCount < 30) {
				speed = -9.0f;
				timeGap = .1f;
			} else {
				speed = -12.0f;
				timeGap = .08f;
			}
		}
		}

		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<MovingActor>();
		
		boolean nextBoolean = random.nextBoolean();
		for (int x = 0; x < numberOfObjects; x++) {
			// Each spawn draws its own base type from 0-8.
			int zomb = random.nextInt(9);
			// The survivor chance is 1 in numberOfObjects per spawn. With 4 zombies, each one has
			// a 1 in 4 chance of becoming the last ZombieType value.
			if (GameState.gameMode == 101) {
				if (random.nextInt(numberOfObjects) == 1) {
					zomb = ZombieType.values().length-1;
				}
			}else if (GameState.gameMode == 103) {
				// Survivors appear only above story level 6, at 1 in 10, and each one is added to
				// numberOfSurvivors.
				if(GameState.storyLevel > 6){
					if (random.nextInt(10) == 1) {
						zomb = ZombieType.SURVIVOR.ordinal()  ;
						numberOfSurvivors++;
						
					}else{
						  zomb =  random.nextInt(9);
					}
				}
			}

			// Start x cycles 220, 270, 320, so x = 4 starts at 270.
			float lx = (x % 3) * 50 + 220;
			float sideSpeed = 0;
			
			// alternate the sideways speed between left and right
			if (nextBoolean) {
				// The magnitude runs from 2.1 up to but not including 3.1. nextBoolean picks
				// whether even-indexed spawns go right or left, and odd-indexed spawns take the
				// other sign.
				if((x % 2) == 0) sideSpeed =  random.nextFloat() + 2.1f; else sideSpeed =  -2.1f - random.nextFloat();
			} else {
				if((x % 2) == 1) sideSpeed =  random.nextFloat() + 2.1f; else sideSpeed =  -2.1f - random.nextFloat();
			}
			// sideSpeed goes in the second ZombieSpawn argument. gentime then grows by timeGap, so
			// spawns come one gap apart.
			spawnList.add(new ZombieSpawn(ZombieType.values()[zomb], sideSpeed, speed,
					lx, gentime));
			gentime += timeGap;
		}
	}

	@Override
	public void startPositions() {
		// The base setup runs first, then the spawn list is rebuilt from GameState.
		super.startPositions();
		generateSpawns();
	}
}
