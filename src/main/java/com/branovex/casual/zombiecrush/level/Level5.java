/*
 * Builds a plan of actors that enter from the screen edges and moves them each frame. The actors
 * come either in single file from one edge with an X speed of 2.2, or in pairs from both edges
 * where one actor of each pair moves sideways. startPositions runs the base reset and then
 * generateSpawns. act moves every uncrushed actor in spawnedActors only while super.act returns
 * false. Count, Y speed and gap come from the static GameState fields, and spawn times start at
 * zero.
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

public class Level5 extends Level{
	public Level5(final GameStage gs) { super(gs);}
	/**
	 * Running spawn time while the plan is being built.
	 */
	float gentime;
	
	 @Override
	 public boolean act(float delta) {
		// Actors move only when super.act returns false, and that result is returned.
		if(!super.act(delta))
    	{
    		for (MovingActor actor : spawnedActors)
    			if(!actor.isCrushed()){
    					// Velocities are in units per 1/60 second, scaled by the frame time from
    					// Gdx.graphics.
    					actor.moveStep(actor.getVelocityX()*Gdx.graphics.getDeltaTime()*60f, actor.getVelocityY()*Gdx.graphics.getDeltaTime()*60f);
    			}
    		return false;
    	}
    	else
    		return true;
	}
	 
	 @Override
	 public void generateSpawns() {
			// Ten actors unless gameMode 103 picks a count from storyLevel.
			numberOfObjects = 10;
			float timeGap = 0;
			gentime = 0;
			float speedy = -3;
			if (GameState.gameMode == 103){
				// The count rises by two per band: 6, 8, 10, 12, 14, then 16.
				if (GameState.storyLevel < 10){
					numberOfObjects = 6;
					speedy = -3 - .1f * GameState.storyLevel;
					timeGap = .6f - .021f * GameState.storyLevel;
				}
				else if (GameState.storyLevel < 20){
					numberOfObjects = 8;
					// At story level 15, speedy is -4.5 and timeGap is 0.41 - 0.03 = 0.38.
					speedy = -4 - (GameState.storyLevel-10) * .1f;
					timeGap = .41f - (GameState.storyLevel-10) * .006f;
				}
				else if (GameState.storyLevel < 30){
					numberOfObjects = 10;
					speedy = -5;
					timeGap = .35f;
				}
				else if (GameState.storyLevel < 40){
					numberOfObjects = 12;
					speedy = -5.25f;
					timeGap = .35f;
				}
				else if (GameState.storyLevel < 50){
					numberOfObjects = 14;
					speedy = -5.5f;
					timeGap = .3f;
				}
				else{
					numberOfObjects = 16;
					speedy = -6.5f;
					timeGap = .25f;
				}
				
				// Below story level 30 waveCount adds difficulty: story level 20 and waveCount 5 give speedy -6 and
				// timeGap 0.35 - 0.1 = 0.25.
				if (GameState.storyLevel < 30){
					speedy -= GameState.waveCount*.2f;
					timeGap -= GameState.waveCount * .02f;
				}
				
				if (timeGap < .08f)
					timeGap = .08f;
			}else
			if (GameState.gameMode == 101){
					// Under gameMode 101, wave 12 gives speed -5 and gap 0.4.
					if (GameState.waveCount < 5){
						speedy = -3; timeGap = .7f;}
					else if (GameState.waveCount < 10){
						speedy = -4; timeGap = .45f; }
					else if (GameState.waveCount < 20){
						speedy = -5; timeGap = .4f; }
					else if (GameState.waveCount < 30){
						speedy = -7; timeGap = .3f; }
					else if (GameState.waveCount < 50){
						speedy = -9; timeGap = .25f; }
					else{
						speedy = -12; timeGap = .2f;}
			}else
				if (GameState.waveCount < 5){
					speedy = -3; timeGap = .7f;}
				else if (GameState.waveCount < 10){
					speedy = -6; timeGap = .35f; }
				else if (GameState.waveCount < 20){
					speedy = -9; timeGap = .25f; }
				else if (GameState.waveCount < 30){
					speedy = -9; timeGap = .1f; }
				else{
					speedy = -12; timeGap = .08f;}
				// This runs in every mode, once speed and gap are chosen.
				spawnList = new Array<ZombieSpawn>(); 
				spawnedActors = new ArrayList<>();
		        // Two coin flips pick the entry side and whether all actors use only that side.
		        boolean fromRight = random.nextBoolean();
		        boolean oneSide = random.nextBoolean();
		        for (int i = 0; i < numberOfObjects; i++){
		        	float x = 10;
		        	float vx = 0;
		        	// The type ordinal is from 0 to 8 unless it is replaced by SURVIVOR below.
		        	int ran = random.nextInt(9);
		        	if (GameState.gameMode == 101){
						// Under 101 a survivor may appear but is not counted in numberOfSurvivors;
						// under 103 only above story level 4, and then counted.
						if (random.nextInt(numberOfObjects)==1){
							ran = ZombieType.SURVIVOR.ordinal();
						}
		        	}
					else if (GameState.gameMode == 103){
						if (GameState.storyLevel > 4){
							if (random.nextInt(numberOfObjects)==1){
								ran = ZombieType.SURVIVOR.ordinal();
								numberOfSurvivors ++;
							}
						}
	    			}
		        	if (oneSide)
		        	{
		        		// all actors come from one side, moving sideways
		        		if (fromRight){
		        			// In single file the actors start at x 380 moving left or at x 10
		        			// moving right, each one timeGap after the last.
		        			x = 380;
		        			vx = -2.2f;
		        		}
		        		else{
		        			x = 10;
		        			vx = 2.2f;
		        		}
		        		spawnList.add(new ZombieSpawn(ZombieType.values()[ran], vx, speedy, x, gentime));
		        		gentime += timeGap;
		        		// continue skips the pair timing below, since gentime has already been
		        		// advanced.
		        		continue;
		        	}
		        	else
		        	{
		        		// actors alternate between the two sides
		        		if (fromRight)
		        			if (i%2 == 0){
		        				x = 10;
		        			}
		        			else{
		        				x = 410;
		        				vx=-2.2f;
		        			}
		        		else
		        			if (i%2 != 0){
		        				x = 330;
		        			}
		        			else{
		        				x = 30;
		        				vx = 2.2f;
		        			}
		        	}
		        	spawnList.add(new ZombieSpawn(ZombieType.values()[ran], vx, speedy, x, gentime));
		        	// gentime advances only after odd indexes, so indexes 0 and 1 share a time and
		        	// 2 and 3 the next; with timeGap 0.35 the pairs come at 0, 0.35 and 0.70.
		        	if (i%2 == 1)
		        		gentime+= timeGap;
				}
		        
		}
	 @Override public void startPositions() 
	 {
		 super.startPositions();
		 // Spawn times restart at zero because generateSpawns resets gentime.
		 generateSpawns();
	 }
}
