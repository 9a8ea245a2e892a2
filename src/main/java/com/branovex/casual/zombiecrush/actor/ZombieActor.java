package com.branovex.casual.zombiecrush.actor;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.skeleton.animation.SkeletonActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.Random;

/**
 * A zombie that stands until pressed, then plays a one-off death sequence in draw(). crushed marks
 * it as hit; dead makes draw() skip that sequence. While dragging it also draws a blood smear
 * whose angle and length come from PanGestureListener.
 */
public final class ZombieActor extends MovingActor {
	
	ZombieHolderActor bonusItem;
	private boolean dead;
	private float deathSpin;
	private TextureRegion deadRegion;
	private TextureRegion pushRegion;
	Random rng;
	private TextureRegion bloodTexture;
	Image clockImage;
	float speedX, speedY;
	float targetX, targetY;
	boolean dragging;
	float panDeltaX, panDeltaY, angle, dragScale, panStartX, panStartY;
	private final float dragDivisor = 10000.0f;
	ActorGestureListener gestureListener;
	private float elapsedTime;
	private long deathTime;
	private float deadHeight;
	private float deadWidth;
	boolean firstPan;
	private Random random2 = new Random();
	
	public ZombieActor(SkeletonActor left, SkeletonActor idle, SkeletonActor right, TextureRegion deadRegion, TextureRegion pushRegion) {
		super(left, idle, right);
		dead = false;
		rng = new Random();	
		speedX = 0f;
		speedY = 0f;
		targetX = 0f;
		targetY = 0f;
		dragging = false;
		firstPan = true;
		
		this.deadRegion = deadRegion;
		this.pushRegion = pushRegion;
		
		this.attachTouchListener();
		
		gestureListener = new PanGestureListener(this);
		
		addListener(gestureListener);
		
		// The atlas is shared through GameAssets and loaded by the first zombie built; later
		// zombies reuse it.
		if(GameAssets.texture1Atlas==null) GameAssets.texture1Atlas = new TextureAtlas("images/texture1");
		
		bloodTexture = GameAssets.texture1Atlas.findRegion("blooddrag");
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	@Override
	public void onPressChanged(boolean pressed) {
		super.onPressChanged(pressed);
		
	    // Everything below runs only on press; a release only reaches super.
	    if(pressed){
	    	removeListener(touchListener);
	    	removeListener(gestureListener);
	    	showCounterBadge(false);
	    	countHit(GameState.deadCount);
	    	
			// Integer maths: 10*(combo-1)/10 is exactly combo-1, so this adds combo+9, e.g. combo
			// 3 adds 12. die() adds the same amount.
			GameState.score += ((10*(GameState.combo-1))/10)+10;
					
			// draw() reads deathPending once to start the death sequence and clears it there.
			crushed = pressed;
			this.deathPending = pressed;
			
			// update the lifetime kill totals
			switch(this.getZombieType()) {
			case ZOMBIE_1:
			case ZOMBIE_2:
			case ZOMBIE_MONOEYE:
				GameState.blueKills++;
				break;
			case ZOMBIE_GREEN:
			case ZOMBIE_GREEN_2:
			case ZOMBIE_GREEN_MONOEYE:
				GameState.greenKills++;
				break;
			case ZOMBIE_PURPLE:
			case ZOMBIE_PURPLE_2:
			case ZOMBIE_PURPLE_MONOEYE:
				GameState.purpleKills++;
				break;
			case DOG:
				GameState.dogKills++;
				break;
			}
			
			// At most one achievement is granted per press: the lowest index not yet achieved
			// whose threshold is met. Index 0 has no threshold, so it is granted first.
			int key = 0;
			boolean achievement = false;
			for(int i = 0; i<13; i++) {
				if(GameSettings.getInstance().isAchieved(i)) continue;
				
				switch(i) {
				case 0:
					achievement = true;	
					break;
				case 1:
					if(GameSettings.getInstance().getGreenKills()>=50) achievement = true;	
					break;
				case 2:
					if(GameSettings.getInstance().getGreenKills()>=200) achievement = true;	
					break;
				case 3:
					if(GameSettings.getInstance().getGreenKills()>=1000) achievement = true;	
					break;
				case 4:
					if(GameSettings.getInstance().getBlueKills()>=50) achievement = true;	
					break;
				case 5:
					if(GameSettings.getInstance().getBlueKills()>=200) achievement = true;	
					break;
				case 6:
					if(GameSettings.getInstance().getBlueKills()>=1000) achievement = true;	
					break;
				case 7:
					if(GameSettings.getInstance().getPurpleKills()>=50) achievement = true;	
					break;
				case 8:
					if(GameSettings.getInstance().getPurpleKills()>=200) achievement = true;	
					break;
				case 9:
					if(GameSettings.getInstance().getPurpleKills()>=1000) achievement = true;	
					break;
				case 10:
					if(GameSettings.getInstance().getDogKills()>=50) achievement = true;	
					break;	
				case 11:
					if(GameSettings.getInstance().getDogKills()>=200) achievement = true;	
					break;	
				case 12:
					if(GameSettings.getInstance().getDogKills()>=1000) achievement = true;	
					break;
				}
				
				if(achievement) {
					key = i;
					break;
				}
			}
			
			// An achievement is worth 3 brain strength, a picked-up brain only 1.
			if(achievement) {
				GameSettings.getInstance().setAchieved(key);
				GameSettings.getInstance().setBrainStrength(GameSettings.getInstance().getBrainStrength()+3);
				GameState.hud.showAchievement(key);
			}
			
			unlockNextReward();
			
			// Clocks drop only in game mode 102, with a 1 in 50 chance; brains only at 101, 1
			// in 200. The && keeps random2 from being drawn in other modes.
			if(GameState.gameMode==102) {
				// a clock may drop from the crushed zombie
				if(random2.nextInt(50)==0) {
					clockImage = new Image(GameAssets.texture1Atlas.findRegion("clock"));
					this.getParent().addActor(clockImage);
					clockImage.setPosition(this.getX(), this.getY());
					clockImage.addListener(new ClockClickListener(this));
						
					MoveByAction moveby = new MoveByAction();
					moveby.setDuration(1.2f);
					AlphaAction alpha = new AlphaAction();
					alpha.setAlpha(0f);
					alpha.setDuration(0.2f);
					Color color = clockImage.getColor();
					color.a = 1f;
					clockImage.setColor(color);
					RunnableAction run = new RunnableAction();
					run.setRunnable(new RemoveClockTask(this));
					// Order matters: the removal task runs only after the move and the fade end,
					// so an unclicked item stays until then.
					SequenceAction seq = new SequenceAction();
					seq.addAction(moveby);
					seq.addAction(alpha);
					seq.addAction(run);
			
					clockImage.addAction(seq);
				}
			} else if(GameState.gameMode==101&&random2.nextInt(200)==0){
				// a brain may drop from the crushed zombie
				bonusItem = new ZombieHolderActor(GameAssets.brainSprite, this.getX(), this.getY());
				bonusItem.setPosition(this.getX(),this.getY());
				this.getParent().addActor(bonusItem);
				bonusItem.addListener(new BonusClickListener(this));
					
				MoveByAction moveby = new MoveByAction();
				moveby.setDuration(1.7f);
				AlphaAction alpha = new AlphaAction();
				alpha.setAlpha(0f);
				alpha.setDuration(0.2f);
				Color color = bonusItem.getColor();
				color.a = 1f;
				bonusItem.setColor(color);
				RunnableAction run = new RunnableAction();
				run.setRunnable(new RemoveBonusTask(this));
				SequenceAction seq = new SequenceAction();
				seq.addAction(moveby);
				seq.addAction(alpha);
				seq.addAction(run);
		
				bonusItem.addAction(seq);
			}
		}
		
	}
	
	 /**
	  * Turns the current speed toward (tx, ty) while keeping its size. Example: velocity (3, 4)
	  * gives 25; target offset (6, 8) gives slope 0.75 and newSpeed sqrt(25/1.5625) = 4, so speed
	  * becomes (3, 4), still of size 5.
	  */
	 public void moveToward(float tx, float ty) {

	        float x = posX;
	        float y = posY;
	        
	        float totalspeedsquared = (velocityX*velocityX)+(velocityY*velocityY);
	    	
	    	float newTx = tx - x;
	    	float newTy = ty - y;
	        
	        // keep the total speed while heading for the target:
	        // x^2 + y^2 = totalspeedsquared, x = slope * y
	        // y = sqrt(totalspeedsquared/(slope^2+1))
	    	
	        float slope = newTx / newTy;
	        float newSpeed = (float)Math.sqrt(totalspeedsquared/((slope*slope)+1));
	        
	        // speedY takes the sign of the target's offset and speedX follows it through the slope.
	        speedY = newTy > 0 ? newSpeed : -newSpeed;
	        speedX = slope * speedY;     
	        
	        Log.w("changeSpeedToward--------------", 
	        		"tx: "+tx+"  ty:"+ty+"  px:"+x+"  py:"+y+"  meatspeedx:"+speedX );
	        
	        targetX = tx;
	        targetY = ty;
	        
	        // Setting chasing switches moveStep to chase movement and shows the exclamation
	        // mark in draw().
	        chasing = true;
	}
	    
	    // checks the actors before this one in the list for a horizontal overlap, until one lies fully below y
	    private boolean isFreeBelow(float xcheck, float y, SnapshotArray<Actor> actors, int index) {
	    	// Below GameState.minY nothing counts as free.
	    	if(y>=GameState.minY) {
		    	// Scans from index-1 back to 0 and stops at the first actor whose top is under
		    	// y, so actors before it are never checked.
		    	for(int j = index-1; j>=0; j--) {
		    		float vAxisLimit = actors.get(j).getY();
		    		if(vAxisLimit+actors.get(j).getHeight()<y) break;
		    		// When xcheck equals getX() the else branch runs, which reports an overlap
		    		// whenever getWidth()+xcheck exceeds getX().
		    		if(xcheck>actors.get(j).getX()) {
		    			if(xcheck<(actors.get(j).getX()+actors.get(j).getWidth())) {
		        			return false;
		    			}    	    			   	    			
		    		} else {
		    			if(this.getWidth()+xcheck>actors.get(j).getX()) {
		        			return false;
		    			}    	    			   	    			
		    		}
		    	}	    	
		    	return true;
	    	} else {
	    		return false;
	    	}
	    }

	    

		@Override
		public void draw (Batch batch, float alpha) {
			Color color = batch.getColor();
			color.a = 1f;
			batch.setColor(color);
			
			if(dragging) {
				if(System.currentTimeMillis()-deathTime>shortDelay) {
					Color fadeColor = batch.getColor();
					float oldAlpha = fadeColor.a;
					long fadeTime = System.currentTimeMillis()-deathTime-shortDelay;
					// Integer division steps the fade by 0.1 every 50 ms, e.g. 120 ms gives 1 -
					// 2*0.1 = 0.8; it reaches 0 after 500 ms and is clamped there.
					float sparkAlpha = 1f - ((fadeTime/50L)*0.1f);
					if(sparkAlpha<=0f) sparkAlpha = 0f;
					fadeColor.a = sparkAlpha*oldAlpha;
					batch.setColor(fadeColor);
					batch.draw(bloodTexture, posX+((getWidth()-bloodTexture.getRegionWidth())*0.5f), posY+((getHeight()-bloodTexture.getRegionHeight())*0.5f), 
							bloodTexture.getRegionWidth()*0.5f, bloodTexture.getRegionHeight()*0f, 
							bloodTexture.getRegionWidth(), bloodTexture.getRegionHeight(), 
							1.0f, dragScale, angle);
					// Restores the batch colour so later draws in this frame are not faded.
					fadeColor.a = oldAlpha;
					batch.setColor(fadeColor);
				} else {
					batch.draw(bloodTexture, posX+((getWidth()-bloodTexture.getRegionWidth())*0.5f), posY+((getHeight()-bloodTexture.getRegionHeight())*0.5f), 
							bloodTexture.getRegionWidth()*0.5f, bloodTexture.getRegionHeight()*0f, 
							bloodTexture.getRegionWidth(), bloodTexture.getRegionHeight(), 
							1.0f, dragScale, angle);
				}
			}
			
			if(!crushed) {
				
				batch.draw(region, posX, posY, region.getRegionWidth()+15, region.getRegionHeight()-20);
				
				// The skeleton animates only while a run plays; otherwise it is held on frame 0.
				if(activeBody!=null) {
					if(GameState.isPlaying()) {
						activeBody.update();
					} else {
						activeBody.frame = 0;
					}
					activeBody.draw(batch);
				}
				
				if(chasing) batch.draw(GameAssets.texture2Atlas.findRegion("exclamation"), posX, posY+80f, GameAssets.texture2Atlas.findRegion("exclamation").getRegionWidth(), GameAssets.texture2Atlas.findRegion("exclamation").getRegionHeight());
			} else if(!dead) {
				// One-shot start of the death sequence: hit sound, random spin, the cached size of
				// the animation's last frame, and the clock that all later delays are measured
				// from.
				if(deathPending) {
					GameAssets.playHitZombieSound();
					
					deathPending = false;
					elapsedTime = 0f;
					deathSpin = random2.nextFloat()*360f;
					deadWidth = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionWidth();
					deadHeight = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionHeight();
					setName("dead");
					deathTime = System.currentTimeMillis();
				}
				// elapsedTime drives the animation frames, while the delays below use wall-clock
				// time since deathTime.
				elapsedTime += Gdx.graphics.getDeltaTime();				
				
				// After the animation ends, the last frame is held until shortDelay and then fades
				// in the same 50 ms steps.
				if(GameAssets.deathAnim.isAnimationFinished(elapsedTime)) {
					if(System.currentTimeMillis()-deathTime>shortDelay) {
						Color fadeColor = batch.getColor();
						float oldAlpha = fadeColor.a;
						long fadeTime = System.currentTimeMillis()-deathTime-shortDelay;
						float sparkAlpha = 1f - ((fadeTime/50L)*0.1f);
						if(sparkAlpha<=0f) sparkAlpha = 0f;
						fadeColor.a = sparkAlpha*oldAlpha;
						batch.setColor(fadeColor);
						batch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX-10, posY-10, 
								deadWidth*0.5f, deadHeight*0.5f, deadWidth, deadHeight, 
								1.0f, 1.0f, deathSpin);
						fadeColor.a = oldAlpha;
						batch.setColor(fadeColor);
						
						if(System.currentTimeMillis()-deathTime>longDelay) {
							Color brownColor = batch.getColor();
							float oldBrownAlpha = fadeColor.a;

							// Counts from shortDelay, as the first fade does, so both fades reach
							// zero at the same moment, 500 ms after shortDelay.
							long elapsedTime2 = System.currentTimeMillis()-deathTime-shortDelay;
							float burnAlpha = 1f - ((elapsedTime2/50L)*0.1f);
							
							if(burnAlpha<=0f) {
								remove();
								// The deadCount is decremented but never below 0.
								if(GameState.deadCount>0) GameState.deadCount--;
							} else {
								brownColor.a = burnAlpha*oldBrownAlpha;
								batch.setColor(brownColor);
								batch.draw(deadRegion, posX, posY, deadRegion.getRegionWidth()*0.5f, deadRegion.getRegionHeight()*0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deathSpin);
								brownColor.a = oldBrownAlpha;
								batch.setColor(brownColor);					
							}
						}
					} else {				
						batch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX-10, posY-10, 
								deadWidth*0.5f, deadHeight*0.5f, deadWidth, deadHeight, 
								1.0f, 1.0f, deathSpin);
						// Both textures use deadRegion's size and origin, so pushRegion is drawn at
						// deadRegion's size.
						if(touchPressed) {
							batch.draw(pushRegion, posX, posY, deadRegion.getRegionWidth()*0.5f, deadRegion.getRegionHeight()*0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deathSpin);
						} else {
							batch.draw(deadRegion, posX, posY, deadRegion.getRegionWidth()*0.5f, deadRegion.getRegionHeight()*0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deathSpin);
						}
					}
				} else {
					batch.draw(GameAssets.deathAnim.getKeyFrame(elapsedTime), posX-10, posY-10, 
							deadWidth*0.5f, deadHeight*0.5f, GameAssets.deathAnim.getKeyFrame(elapsedTime).getRegionWidth(), GameAssets.deathAnim.getKeyFrame(elapsedTime).getRegionHeight(), 
							1.0f, 1.0f, deathSpin);
					if(touchPressed) {
						batch.draw(pushRegion, posX, posY, deadRegion.getRegionWidth()*0.5f, deadRegion.getRegionHeight()*0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deathSpin);
					} else {
						batch.draw(deadRegion, posX, posY, deadRegion.getRegionWidth()*0.5f, deadRegion.getRegionHeight()*0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deathSpin);
					}
				}
			}
		}
	
	
	/**
	 * Ends the zombie without the death sequence: dead and crushed are set together, so draw()
	 * skips that branch. It scores like a press but updates no counters, achievements or drops,
	 * and only touchListener is removed.
	 */
	public void die() {
		removeListener(touchListener);
		dead = true;
		crushed = true;
    	countHit(GameState.deadCount);
		GameState.score += ((10*(GameState.combo-1))/10)+10;
		setName("dead");
	}
	
	/**
	 * Hands moveStep back to moveWithCollision and hides the exclamation mark.
	 */
	public void stopMoving() {
		chasing = false;
	}
	
	@Override
	public boolean moveStep(float x, float y) {
		if(chasing) {
			// Speeds are per 1/60 s and scaled by the real frame time; at 30 fps a speedX of 2
			// moves 4.
			float xOffset = 60*((speedX)*Gdx.graphics.getDeltaTime());
			float yOffset = 60*((speedY)*Gdx.graphics.getDeltaTime());
			// x is kept within -30..420. Outside that range it is nudged back by 2.1; a step that
			// would cross the limit reverses velocityX and steps back by xOffset instead.
			if(posX>420f) {
				xOffset = minSpeed;
				setPosition(posX+xOffset, posY);
				this.selectBodyByOffset(xOffset);
				this.updateDirection(xOffset);
			} else if(posX<-30f) {
				xOffset = maxSpeed;
				setPosition(posX+xOffset, posY);
				this.selectBodyByOffset(xOffset);
				this.updateDirection(xOffset);
			} else if(posX+xOffset>=420f||posX+xOffset<=-30f) {
				velocityX = -velocityX;
				this.selectBodyByOffset(-xOffset);
				this.updateDirection(-xOffset);
				setPosition(posX-xOffset, posY);
			} else {
				float oldX = posX;
				float oldY = posY;
				
					// dirStep moves on both axes, dirIdle on y only, dirRight right, dirLeft left, and
					// dirBlocked stays put.
					int moveFlag = dirBlocked;
					
					// Requires the stage to be a GameStage.
					collisionList = ((GameStage)getStage()).getCollisionActors();
					int index = collisionList.indexOf(this, true);
		    		if(isFreeBelow(oldX+xOffset, oldY+yOffset, collisionList, index)) {
		    			// movement forwards is ok
		    			if(isFreeAbove(oldX+xOffset, oldY+yOffset, collisionList, index)) {
		    				moveFlag = dirStep;
		    			} else {
		    				moveFlag = dirIdle;
		    			}
		    		} else {
		    			if(isFreeBelow(oldX, oldY, collisionList, index)) {
		    				// When blocked, direction cycles 1 to -1 to 0 and back to 1, one step
		    				// per call, standing still on the call that switches.
		    				if(direction==1) {
		    					if(isFreeBelow(oldX+Math.abs(xOffset), oldY, collisionList, index)) {
				    				// movement right is ok
		    						moveFlag = dirRight;
				    			} else {
						        	direction = -1;
						        	moveFlag = dirBlocked;
				    			}
		    				} else if (direction==-1) {
		    					if(isFreeBelow(oldX-Math.abs(xOffset), oldY, collisionList, index)) {
				    				// movement left is ok
		    						moveFlag = dirLeft;	
		    					} else {
						        	direction = 0;
						        	moveFlag = dirBlocked;
				    			}
		    				} else if (direction==0) {
		    					if(isFreeBelow(oldX, oldY-Math.abs(yOffset), collisionList, index)) {
				    				// movement back is ok
				    				moveFlag = dirIdle;
		    					} else {
						        	direction = 1;
						        	moveFlag = dirBlocked;
				    			}
		    				}
		    			}
		    		}
					
		    		switch(moveFlag) {

	        			case dirStep:
	        				setPosition(posX+xOffset, yOffset+posY);
	        				this.selectBodyByOffset(xOffset);
	        				this.updateDirection(xOffset);
	        				break;
		    			case dirIdle:
	        				setPosition(posX+0f, posY+yOffset);
	        				this.selectBodyByOffset(0f);
	        				this.updateDirection(0f);
	        				break;
		    			case dirRight:
	        				setPosition(posX+Math.abs(xOffset), posY);
	        				this.selectBodyByOffset(Math.abs(xOffset));
	        				this.updateDirection(Math.abs(xOffset));
		    				break;
		    			case dirLeft:
	        				setPosition(posX-Math.abs(xOffset), posY);
	        				this.selectBodyByOffset(-Math.abs(xOffset));
	        				this.updateDirection(-Math.abs(xOffset));
		    				break;
		    			case dirBlocked:
		    				break;		    				
		    		}
		    		
							
			}
		
		} else {
			// Without a target, the actor follows the drag through moveWithCollision.
			moveWithCollision(x,y);
		}
		return true;
	}


}
