/*
 * Builds a spawn plan whose size, speed and gap grow with the static GameState fields, and moves
 * the spawned actors each frame. Under gameMode 103 the actor types are mixed and one may become a
 * survivor that raises numberOfSurvivors; other modes spawn DOG actors only. startPositions runs
 * the base reset and then generateSpawns. act moves uncrushed actors in spawnedActors only while
 * super.act returns false. The first six spawns come 0.01 seconds apart and later ones are spread
 * by timeGap.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.FatZombie;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Under gameMode 103 spawns mixed types including survivors; otherwise only DOG actors.
 */
public class Level44 extends Level{
	 public Level44(final GameStage gs) { super(gs);}
	 
	 /**
	  * leveltime counts seconds since the last startPositions; gentime is the running spawn time
	  * while a plan is being built.
	  */
	 float angle = 1,leveltime=0,CHANGE_TIME = 10,gentime;
	 /**
	  * Stays -100 until act visits an uncrushed FatZombie.
	  */
	 float faty = -100;
	 boolean fatleft;
	 float speedy = 0;
	 @Override
	 public boolean act(float delta) {
		leveltime+=delta;
		// Actors move only when super.act returns false, and that result is passed back.
		if(!super.act(delta))
    	{
    		for (MovingActor actor : spawnedActors)
    			if(!actor.isCrushed()){
    					// Only ZombieActor instances of type DOG can be boosted, once each and by
    					// a factor of 1.6.
    					if (actor instanceof ZombieActor){
    						// occasionally give a dog a one-time speed boost
    						if(actor.getZombieType() == ZombieType.DOG && actor.getY() < 600 && !actor.isSpecialMove() && random.nextInt(50) == 1)
    						{
    							actor.setSpecialMove(true); 
    			    			actor.setVelocityY(actor.getVelocityY()*1.6f);
    						}
    					}else if(actor instanceof FatZombie)
    					{
    						faty = actor.getY();
    					}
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
			// Outside gameMode 103 the count stays at three to five.
			numberOfObjects = 3 + random.nextInt(3);
			
			fatleft = random.nextBoolean();
			spawnList = new Array<ZombieSpawn>(); 
			spawnedActors = new ArrayList<>();
			// Spawn times start at 0.1 seconds.
			gentime = .1f;
			float timeGap = 0;
			if (GameState.gameMode == 103){
				// At story level 15 this gives 3 to 9 actors; from story level 20 on the bands below set a
				// fixed count.
				numberOfObjects = 3 + random.nextInt(6 + GameState.storyLevel/10);
				
				// Below story level 10, storyLevel/10 is 0, so the count is 3 to 8.
				if (GameState.storyLevel < 10){
					speedy = -3 - .1f * GameState.storyLevel;
					timeGap = .6f - .021f * GameState.storyLevel;
				}
				else if (GameState.storyLevel < 20){
					speedy = -4;
					timeGap = .41f;
				}
				else if (GameState.storyLevel < 30){
					// From story level 20 on the count is fixed at 7, 9 and 11, then at 5 from
					// level 50.
					numberOfObjects = 7;
					speedy = -4.4f;
					timeGap = .35f;
				}
				else if (GameState.storyLevel < 40){
					numberOfObjects = 9;
					speedy = -5f;
					timeGap = .3f;
				}
				else if (GameState.storyLevel < 50){
					numberOfObjects = 11;
					speedy = -5.5f;
					timeGap = .25f;
				}
				else{
					numberOfObjects = 5;
					speedy = -6f;
					timeGap = .2f;
				}
				
				// Below story level 20 waveCount adds difficulty: story level 5 and waveCount 10 give speedy -3.5 - 2 =
				// -5.5 and timeGap 0.495 - 0.2 = 0.295.
				if (GameState.storyLevel < 20){
					speedy -= GameState.waveCount*.2f;
					timeGap -= GameState.waveCount * .02f;
				}
				
				// The floor is applied after the waveCount reduction, so the gap never drops below
				// 0.08 here.
				if (timeGap < .08f)
					timeGap = .08f;
			}
			else if (GameState.gameMode == 101){
					// Mode 101 and the default mode pick speed and gap from waveCount alone.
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
	        	// Five or more actors put the first five at 15, 95, 175, 255 and 335, and the rest
	        	// at a random x from 25 up to 325. Four actors use 25, 115, 245 and 335, and three
	        	// use 25, 175 and 325.
	        	if (numberOfObjects >= 5)
	        	{
	        		if (i < 5)
	        			x = i * 80+15;
	        		else
	        			x = 25f + 300 * random.nextFloat();
	        	}
	        	
	        	else if (numberOfObjects == 4)
	        	{
	        		if (i < 2)
	        			x = (i * 90+25);
	        		else
	        			x = (i * 90+65);
	        	}
	        	else
	        		x = (i * 150+25);
	        	
	    		int ran;
	    		// Outside gameMode 103 every actor is a DOG.
	    		if (GameState.gameMode != 103){
	    			ran = ZombieType.DOG.ordinal();
	    		}
	    		else{
	    			// Above story level 6, each actor has a 1-in-n chance, where n is the actor
	    			// count, of being the last ZombieType and counted as a survivor. Otherwise a
	    			// coin flip picks between DOG and a random ordinal from 0 to 9. At level 6 or
	    			// below the same 1-in-n roll gives a DOG and nothing is counted. ZombieType
	    			// needs at least ten values for these indexes.
	    			if (GameState.storyLevel > 6){
	    				// the last type counts as a survivor
	    				if (random.nextInt(numberOfObjects)==1){
	    					ran = ZombieType.values().length-1;
	    					numberOfSurvivors ++;
	    				}
	    				else
	    					ran = (random.nextBoolean()) ? ZombieType.DOG.ordinal() : random.nextInt(10);
	    			}
	    			else
	    				ran = (random.nextInt(numberOfObjects)==1) ? ZombieType.DOG.ordinal() : random.nextInt(10);
	    		}
	        	// Each spawn has zero X speed and the shared speedy.
	        	spawnList.add(new ZombieSpawn(ZombieType.values()[ran], 0, speedy, x, gentime));
				
				// The first six actors start 0.01 apart from 0.1; from the seventh on, each waits
				// timeGap + 0.01 more.
				gentime+= .01f;
				if (i > 4){
					// With seven actors and timeGap 0.35, the spawns run from 0.10 to 0.15, then
					// the seventh waits until 0.16 + 0.35 = 0.51.
					gentime += timeGap;
				}
	        	
			}
	        
		}
	 
	 @Override public void startPositions() 
	 {
		 super.startPositions();
		 generateSpawns();
		 // leveltime restarts at zero for the new plan.
		 leveltime = 0;
	 }
}
