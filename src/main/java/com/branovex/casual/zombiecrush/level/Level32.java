package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Spawns are staggered one by one, and each row of five crosses the lanes in a random direction.
 */
public class Level32 extends Level {
	float gentime;
	 float angle = 1;

	public Level32(GameStage stagez) {
		super(stagez);
	}

	@Override
	public boolean act(float delta) {
		if (!super.act(delta)) {
			for (Object f : spawnedActors) {
				// Flagged actors stay put; velocity is scaled by 60 times frame time so movement
				// matches 60 fps.
				if (!((MovingActor) f).isFlagged()) {
					((MovingActor) f).onDragged(
							((MovingActor) f).getVelocityX()
									* Gdx.graphics.getDeltaTime() * 60,
							((MovingActor) f).getVelocityY()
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
		float gap = -3.2f;
		float gap2 = .8f;
		objectPadding = 100;
		int type = ZombieType.values().length;
		spawnList = new Array<ZombieSpawn>();
		spawnedActors = new ArrayList<MovingActor>();

		int robot = random.nextInt(10);
		int toxic = random.nextInt(10);
		random.nextFloat();
		
		if (GameState.unlockLevel != 103) {
			  // Sized from numberOfSurvivors as it stands when this runs; the spawn loop below
			  // never reads these indexes.
			  survivorIndexes = new int[numberOfSurvivors];
			  for(int x = 0; x < numberOfSurvivors; x++){
				  survivorIndexes[x] = 5*(x+1)+random.nextInt(5);
			  }
			if (GameState.unlockLevel == 101) {
				if (GameState.kills < 20) {
					gap = -3.2f;
					gap2 = .8f;
				} else if (GameState.kills < 40) {
					gap = -4.2f;
					gap2 = .6f;
				} else if (GameState.kills < 60) {
					gap = -5.2f;
					gap2 = .5f;
				} else if (GameState.kills < 90) {
					gap = -7.2f;
					gap2 = .35f;
					} else {
					gap = -11.2f;
					gap2 = .20f;
				}
			} else {
				if (GameState.kills < 5) {
					gap = -3.2f;
					gap2 = .8f;
				} else if (GameState.kills < 10) {
					gap = -4.2f;
					gap2 = .6f;
				} else if (GameState.kills < 15) {
					gap = -5.2f;
					gap2 = .5f;
				} else if (GameState.kills < 20) {
					gap = -7.2f;
					gap2 = .35f;
				} else {
					gap = -11.2f;
					gap2 = .20f;
				}
			}
		}else {
			if (GameState.coins < 10) {
				// Example: coins 5 gives gap -4.7 and gap2 0.4.
				gap = -3.2f - (GameState.coins * 0.3f);
				gap2 = .5f - (GameState.coins * 0.02f);
			} else if (GameState.coins < 20) {
				// Example: coins 15 gives gap -4.7 and gap2 0.35.
				gap = -4.2f - (GameState.coins-10) * 0.1f;
				gap2 = .4f - ((GameState.coins - 10) * 0.01f);
			} else if (GameState.coins < 30) {
				gap = -5.2f;
				gap2 = .3f;
			} else if (GameState.coins < 40) {
				gap = -5.5f;
				gap2 = .25f;
			} else if (GameState.coins < 50) {
				gap = -6.0f;
				gap2 = .2f;
			} else {
				gap = -6.5f;
				gap2 = .2f;
			}
			numberOfObjects= (int) (random.nextInt(5)+GameState.coins/2+1);
			 numberOfSurvivors = 6;
			  numberOfObjects = 40;
			if(GameState.coins < 12){
				numberOfSurvivors = 1;
				  numberOfObjects = 15;
			}else if(GameState.coins < 20){
				numberOfSurvivors = 1;
				  numberOfObjects = 15;
			}else if(GameState.coins < 25){
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			}else if(GameState.coins < 35){
				numberOfSurvivors = 2;
				  numberOfObjects = 20;
			}else if(GameState.coins < 45){
				numberOfSurvivors = 3;
				  numberOfObjects = 25;
			}else if(GameState.coins < 55){
				numberOfSurvivors = 4;
				  numberOfObjects = 30;
			}else{
				numberOfSurvivors = 5;
				  numberOfObjects = 35;
			}
		
		}

		// direction of the current row of five spawns
		boolean nextBoolean = random.nextBoolean();
		for (int x = 0; x < numberOfObjects; x++) {
			int zomb = 0;
			
				if (random.nextBoolean()) {
					zomb = robot;
				} else {
					zomb = toxic;
				}
			
			if(GameState.unlockLevel == 101){
				 for(int n = 0; n < numberOfSurvivors; n++ ){
					  // Up to numberOfSurvivors tries at 1 in 10 each. Every hit raises
					  // numberOfSurvivors, so later spawns get more tries.
					  if(random.nextInt(10) == 1){
						  zomb =  type-1;
						  numberOfSurvivors++;
						  break;
					  }
				  }
			}else  if(GameState.unlockLevel == 103){
				for(int n = 0; n < numberOfSurvivors; n++ ){
					
					  if(random.nextInt(10) == 1){
						  zomb =  ZombieType.values().length-1;
						  numberOfSurvivors++;
						  break;
					  }else{
						  // In mode 103 each miss rerolls the type from 0-8, replacing the robot
						  // or toxic choice.
						  zomb =  random.nextInt(9);
					  }
				}
				}

			float lx =  0;
			if(nextBoolean){
				// Forward rows take lanes 10 to 330 in order; the other direction mirrors them,
				// 330 down to 10.
				lx =   (x % 5) * 80 + 10;
			}else{
				lx =  (4-(x % 5)) * 80 + 10;
			}
			spawnList.add(new ZombieSpawn(ZombieType.values()[zomb], 0, gap,
					lx, gentime));
			// Time advances after every spawn, so gap2 0.35 puts the five spawns of a row 0.35
			// apart.
			gentime += gap2;
			// The direction is rerolled only once a row of five is complete.
			if((x % 5) == 4)
			nextBoolean = random.nextBoolean();
		}
	}

	@Override
	public void startPositions() {
		super.startPositions();
		generateSpawns();
	}
}
