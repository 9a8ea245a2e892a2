/*
 * Builds a level that sends dogs down one shared x position at a steady interval, and lets
 * uncrushed zombies start swerving sideways at random. generateSpawns sets the dog count, speed
 * and timeGap by game mode, from storyLevel and waveCount in mode 103 or from waveCount alone
 * otherwise. act adds delta to leveltime before the base act and moves actors only while that act
 * returns false. startPositions runs the base setup, rebuilds the spawns and then zeroes
 * leveltime.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level41 extends Level {
	float gentime;
	float angle = 1;
	boolean fatleft;
	/**
	 * Seconds since startPositions, summed from delta in act.
	 */
	float leveltime = 0 ; 
	float CHANGE_TIME = 10 ; 
	float faty = -100;
	public Level41(GameStage stagez) {
		super(stagez);
	}

	@Override
	public boolean act(float delta) {
		leveltime += delta;
		if (!super.act(delta)) {
			for (MovingActor actor : spawnedActors) {
				if (!actor.isCrushed()) {
					// occasionally let a zombie start swerving sideways
					if (actor instanceof ZombieActor && actor.getY() < 600 && !actor.isSpecialMove() && random.nextInt(50)==1) {
						actor.setSpecialMove( true);
						actor.setCollisionBounds( 0, 0, 95, 105);
						if(random.nextBoolean())
						actor.setVelocityX( - 2.3f);
						else	
							actor.setVelocityX( 2.3f);
					}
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
		// By default 5-14 dogs; mode 103 replaces this with a count based on storyLevel.
		numberOfObjects = 5 + random.nextInt(10);
		float speed = -3.0f;
		fatleft = random.nextBoolean();

		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<MovingActor>();
		// The first dog appears at 0.1 rather than 0.
		gentime = .1f;
		float timeGap;
		
		if (GameState.gameMode == 103) {
			
			if (GameState.storyLevel < 10) {
				numberOfObjects = 4;
				speed = -3.0f - (GameState.storyLevel * 0.1f);
				timeGap = 0.6f - (GameState.storyLevel * 0.021f);
			  } else if (GameState.storyLevel < 20) {
				numberOfObjects = 6;
				speed = -4.0f - (GameState.storyLevel-10) * 0.1f;
				timeGap = .41f - ((GameState.storyLevel - 10) * 0.006f);
			  } else if (GameState.storyLevel < 30) {
				numberOfObjects = 7;
				speed = -4.5f;
				timeGap = .35f;
			  } else if (GameState.storyLevel < 40) {
				numberOfObjects = 8;
				speed = -5.5f;
				timeGap = .3f;
			  } else if (GameState.storyLevel < 50) {
				numberOfObjects = 9;
				speed = -6.0f;
				timeGap = .25f;
			  } else {
				numberOfObjects = 12;
				speed = -7.0f;
				timeGap = .20f;
			  }
			   
			   if(GameState.storyLevel<30){
				   // Example: storyLevel 5, waveCount 2: speed -3.5 - 0.2 = -3.7 and timeGap 0.495 - 0.02 =
				   // 0.475.
				   speed -= GameState.waveCount * .1f;
				   timeGap -= GameState.waveCount * .01f;
				   }
			if (timeGap < .08f) {
				timeGap = .08f;
			}
		} else if (GameState.gameMode == 101) {
			// Below waveCount 4 speed keeps its starting -3.0.
			if (GameState.waveCount < 4) {
				timeGap = .7f;
			} else if (GameState.waveCount < 15) {
				speed = -6.0f;
				timeGap = .4f;
			} else if (GameState.waveCount < 30) {
				// Example: mode 101 at waveCount 20 gives speed -8 and timeGap 0.3, so 14 dogs
				// span 0.1 to 4.0.
				speed = -8.0f;
				timeGap = .3f;
			} else if (GameState.waveCount < 50) {
				speed = -9.0f;
				timeGap = .2f;
			} else {
				speed = -12.0f;
				timeGap = .1f;
			}
		} else {
			if (GameState.waveCount < 4) {
				timeGap = .6f;
			} else if (GameState.waveCount < 10) {
				speed = -6.0f;
				timeGap = .3f;
			} else if (GameState.waveCount < 20) {
				speed = -8.0f;
				timeGap = .25f;
			} else if (GameState.waveCount < 30) {
				speed = -9.0f;
				timeGap = .2f;
			} else {
				speed = -12.0f;
				timeGap = .15f;
			}
		}
		// One x between 170 and 270 is drawn per generation and every dog uses it, so the dogs
		// form a single column. The nextInt(4) result is dropped and only advances the random
		// sequence.
		float lx = 170 + random.nextFloat() * 100;
		random.nextInt(4);
		for (int x = 0; x < numberOfObjects; x++) {
			spawnList.add(new ZombieSpawn(ZombieType.DOG, 0,
					speed, lx, gentime));
			gentime += timeGap;
		}

	}

	@Override
	public void startPositions() {
		super.startPositions();
		generateSpawns();
		// leveltime is zeroed only after the spawns have been rebuilt.
		leveltime = 0; 
	}
}
