/*
 * Builds a spawn plan from the static GameState fields and moves the spawned actors each frame.
 * Under gameMode 103 it spawns five or more mixed actors, any of which may be a survivor that
 * raises numberOfSurvivors; other modes spawn three to five DOG actors. startPositions runs the
 * base reset and then generateSpawns. act moves uncrushed actors in spawnedActors only while
 * super.act returns false. The first six spawns come 0.01 seconds apart and each later one timeGap
 * after the last.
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

public class Level45 extends Level{
	 public Level45(final GameStage gs) { super(gs);}
	 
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
    					// Only DOG zombies can get the one-time 1.6 speed boost.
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
			numberOfObjects = 3 + random.nextInt(3);
			// Kept when 103 is at story level 40 to 49, since that band sets only speedy.
			float timeGap = .3f;
			fatleft = random.nextBoolean();
			spawnList = new Array<ZombieSpawn>(); 
			spawnedActors = new ArrayList<>();
			gentime = .1f;
			if (GameState.gameMode == 103){
				// At story level 25 this gives 6 to 16 actors; at story level 50 or more the count is fixed
				// at 5.
				numberOfObjects = 6+random.nextInt(5 + ((GameState.storyLevel/10)*3));
				if (GameState.storyLevel < 10){
					// At story level 0 speedy is -3 and timeGap is 0.6; at level 9 they are -3.9
					// and 0.411.
					speedy = -3 - .1f * GameState.storyLevel;
					timeGap = .6f - .021f * GameState.storyLevel;
				}
				else if (GameState.storyLevel < 20){
					speedy = -3.5f - (GameState.storyLevel-10) * .05f;
					// At story level 15, speedy is -3.75 and timeGap is 0.61 - 0.05 = 0.56.
					timeGap = .61f - (GameState.storyLevel-10) * .01f;
				}
				else if (GameState.storyLevel < 30){
					speedy = -5f;
					timeGap = .35f;
				}
				else if (GameState.storyLevel < 40){
					speedy = -5.5f;
					timeGap = .35f;
				}
				else if (GameState.storyLevel < 50){
					speedy = -6f;
				}
				else{
					numberOfObjects = 5;
					speedy = -6.5f;
					timeGap = .25f;
				}
				// The 0.08 floor applies only under gameMode 103.
				if (timeGap < .08f)
					timeGap = .08f;
			}
			else if (GameState.gameMode == 101){
					// Mode 101 and the default mode use waveCount bands and leave the count at
					// three to five.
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
	        	// Under gameMode 103 the count is always at least five, so the four- and
	        	// three-actor layouts occur only in other modes. The first five columns are 10,
	        	// 90, 170, 250 and 330; later actors get a random x from 25 up to 325.
	        	if (numberOfObjects >= 5)
	        	{
	        		if (i < 5)
	        			x = i * 80+10;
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
	    		if (GameState.gameMode != 103){
	    			ran = ZombieType.DOG.ordinal();
	    		}
	    		else{
	    			// Above story level 6, each actor has a 1-in-n chance, where n is the count,
	    			// of being the last ZombieType and counted as a survivor. Otherwise a coin
	    			// flip picks between DOG and a random ordinal from 0 to 9. At level 6 or below
	    			// the 1-in-n roll gives a DOG and nothing is counted. ZombieType needs at
	    			// least ten values for these indexes.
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
				
				// Each spawn has zero X speed.
				spawnList.add(new ZombieSpawn(ZombieType.values()[ran], 0, speedy, x, gentime));
				
				// The first six spawn 0.01 apart; after the sixth, each adds timeGap as well.
				gentime += .01f;
				// With eight actors and timeGap 0.35, spawns run from 0.10 to 0.15, then come at
				// 0.51 and 0.87.
				if (i > 4)
					gentime += timeGap;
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
