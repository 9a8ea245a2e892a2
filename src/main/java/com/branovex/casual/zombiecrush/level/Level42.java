/*
 * Builds a plan of three to five DOG spawns and moves the spawned actors each frame. Each spawn
 * has no X speed and all share one negative Y speed. startPositions runs the base reset, then
 * generateSpawns fills a new spawnList with spawn times starting at 0.1 seconds and empties
 * spawnedActors. act moves every uncrushed actor in spawnedActors only while super.act returns
 * false. Speed, gap and count come from the static GameState fields gameMode, storyLevel and
 * waveCount, so these must be set before startPositions runs.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.Civilian;
import com.branovex.casual.zombiecrush.actor.FatZombie;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Spawns only DOG actors in fixed columns; speed and spacing come from GameState, by storyLevel under
 * gameMode 103 and by waveCount otherwise.
 */
public class Level42 extends Level{
	 public Level42(final GameStage gs) { super(gs);}
	 
	 /**
	  * leveltime counts seconds since the last startPositions; gentime is the running spawn time
	  * while a plan is being built.
	  */
	 float angle = 1,leveltime=0,CHANGE_TIME = 10,gentime;
	 /**
	  * Starts at -100 and changes only once act visits an uncrushed FatZombie.
	  */
	 float faty = -100;
	 boolean fatleft;
	 /**
	  * Y speed shared by every spawn in the current plan; every band in generateSpawns sets it to
	  * a negative value.
	  */
	 float speedy = 0;
	 @Override
	 public boolean act(float delta) {
		leveltime+=delta;
		// Actors move only when super.act returns false, and that result is passed back unchanged.
		if(!super.act(delta))
    	{
    		for (MovingActor actor : spawnedActors)
    			if(!actor.isCrushed()){
    					if (actor instanceof ZombieActor || actor instanceof Civilian){
    						// occasionally give the actor a one-time speed boost
    						if(actor.getY() < 600 && !actor.isSpecialMove() && random.nextInt(50) == 1)
    						{
    							actor.setSpecialMove(true); 
    			    			// The specialMove flag keeps the boost to once per actor, so a
    			    			// speed of -3 becomes -4.8. The 1-in-50 roll is made again every
    			    			// frame for each actor that is still eligible.
    			    			actor.setVelocityY(actor.getVelocityY()*1.6f);
    						}
    					}else if(actor instanceof FatZombie)
    					{
    						// Holds the Y of the last uncrushed FatZombie visited this frame.
    						faty = actor.getY();
    					}
    					// The step is velocity times frame time times 60, so velocities are in
    					// units per 1/60 second: at 60 fps a speed of -3 moves 3 units a frame, or
    					// 180 a second. The frame time comes from Gdx.graphics, not from the delta
    					// argument.
    					actor.moveStep(actor.getVelocityX()*Gdx.graphics.getDeltaTime()*60f, actor.getVelocityY()*Gdx.graphics.getDeltaTime()*60f);
    			}
    		return false;
    	}
    	else
    		return true;
	}
	 
	 @Override
	 public void generateSpawns() {
			// Three to five actors; under gameMode 103 below story level 20 this is
			// replaced by a fixed 3 or 4.
			numberOfObjects = 3 + random.nextInt(3);
			
			fatleft = random.nextBoolean();
			spawnList = new Array<ZombieSpawn>(); 
			spawnedActors = new ArrayList<>();
			// Spawn times start at 0.1 seconds.
			gentime = .1f;
			float timeGap = 0;
			if (GameState.gameMode == 103){
				if (GameState.storyLevel < 10){
					numberOfObjects = 3;
					speedy = -3 - .1f * GameState.storyLevel;
					// At story level 5, speedy is -3.5 and timeGap is 0.6 - 0.105 = 0.495.
					timeGap = .6f - .021f * GameState.storyLevel;
				}
				else if (GameState.storyLevel < 20){
					numberOfObjects = 4;
					// At story level 15, speedy is -3.75 and timeGap is 0.41 - 0.03 = 0.38.
					speedy = -3.5f - (GameState.storyLevel - 10) * .05f;
					timeGap = .41f - (GameState.storyLevel-10) * .006f;
				}
				else if (GameState.storyLevel < 30){
					numberOfObjects = 3 + random.nextInt(3);
					speedy = -3.75f;
					timeGap = .36f;
				}
				else if (GameState.storyLevel < 40){
					numberOfObjects = 3 + random.nextInt(3);
					speedy = -4;
					timeGap = .33f;
				}
				else if (GameState.storyLevel < 50){
					numberOfObjects = 3 + random.nextInt(3);
					// At story level 45, speedy is -4.75 and timeGap is 0.3 - 0.03 = 0.27.
					speedy = -4.5f - (GameState.storyLevel-40) * .05f;
					timeGap = .3f - (GameState.storyLevel-40) * .006f;
				}
				else{
					numberOfObjects = 3 + random.nextInt(3);
					speedy = -5.5f;
					timeGap = .25f;
				}
				// The 0.08 floor applies only under gameMode 103.
				if (timeGap < .08f)
					timeGap = .08f;
			}
			else if (GameState.gameMode == 101){
					// Under gameMode 101 the bands follow waveCount in wider steps, so wave 20
					// gives speed -6 and gap 0.4.
					if (GameState.waveCount < 15){
						speedy = -3; timeGap = .7f; }
					else if (GameState.waveCount < 30){
						speedy = -6; timeGap = .4f; }
					else if (GameState.waveCount < 50){
						speedy = -8; timeGap = .3f; }
					else if (GameState.waveCount < 70){
						speedy = -9; timeGap = .2f; }
					else{
						speedy = -12; timeGap = .1f;}
			}
			else if (GameState.waveCount < 10){
					speedy = -3; timeGap = .6f; }
				else if (GameState.waveCount < 20){
					speedy = -6; timeGap = .3f; }
				else if (GameState.waveCount < 30){
					speedy = -8; timeGap = .25f; }
				else if (GameState.waveCount < 40){
					speedy = -9; timeGap = .2f; }
				else{
					speedy = -12; timeGap = .15f;}
			
			random.nextInt(4);
	        for (int i = 0; i < numberOfObjects; i++){
	        	float x = 10;
	        	// Columns are 10, 90, 170, 250 and 330 for five actors; 25, 115, 245 and 335 for
	        	// four, with a wider middle gap; and 25, 175 and 325 for three.
	        	if (numberOfObjects == 5)
	        		 x = i * 80+10;
	        	else if (numberOfObjects == 4)
	        	{
	        		if (i < 2)
	        			x = (i * 90+25);
	        		else
	        			x = (i * 90+65);
	        	}
	        	else
	        		x = (i * 150+25);
	        	// Zero X speed keeps each actor in its column.
	        	spawnList.add(new ZombieSpawn(ZombieType.DOG, 0, speedy, x, gentime));
				
				// Each next spawn waits timeGap or only 0.01 with equal chance, so some actors
				// arrive almost together.
				gentime += random.nextBoolean() ? timeGap : .01f;
	        	
			}
	        
		}
	 
	 @Override public void startPositions() 
	 {
		 super.startPositions();
		 generateSpawns();
		 // leveltime restarts at zero each time a new plan is built.
		 leveltime = 0;
	 }
}
