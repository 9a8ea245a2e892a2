/*
 * Draws and scores a two-stage zombie that is drawn with the superclass body until its first hit,
 * then with a baby skeleton while a fading effect stays at the spot of that hit. onPressChanged
 * and die flip the shared flags altMode and crushed, and draw reads them every frame. Each stage
 * runs a one-time setup on its first frame. It then follows a timeline where summed frame deltas
 * pick the animation frames and wall-clock milliseconds drive the shortDelay and longDelay fades.
 * The crushed fade ends by calling remove() and decrementing GameState.deadCount. dieSilently
 * scores the kill, but draw then returns before drawing anything.
 */
package com.branovex.casual.zombiecrush.actor;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.skeletal.render.SkeletonSprite;
import com.skeleton.animation.SkeletonActor;

/**
 * Takes two hits. The first press (or die()) turns altMode on, speeds the actor up by half and
 * leaves an appear effect at the spot of that hit. A later press flags it for the death sequence.
 * render checks crushed and altMode separately, so both blocks can draw in the same frame.
 */
public final class MomZombie extends MovingActor {
	/**
	 * Cleared by draw once the appear setup has run, so the hit sound, random spin and start time
	 * are fixed once per actor.
	 */
	boolean needsAppearInit;
	/**
	 * Cleared by draw on the first crushed frame, so the death sound, timers and start time are
	 * set only once.
	 */
	private boolean needsDeadInit;
	/**
	 * Wall-clock millisecond stamp of the appear setup; the appear fades measure against it, while
	 * appearTimer only picks animation frames.
	 */
	private long appearTime;
	/**
	 * Rotation used by every rotated draw in both stages, chosen once in the appear setup; it
	 * stays 0 until that setup runs.
	 */
	private float spinAngle;

	private float frameWidth;
	private float frameHeight;
	/**
	 * Seconds of frame delta summed since each stage's setup, fed to deathAnim to pick key frames
	 * and to test whether it has finished.
	 */
	private float appearTimer;
	private float deadTimer;
	private TextureRegion frame;
	private TextureRegion appearFrame;
	private TextureRegion altFrame;
	private TextureRegion altAppearFrame;
	private long deadStartTime;
	/**
	 * Set only by dieSilently; draw then returns at once on every later frame.
	 */
	private boolean skipDeath = false;
	private float angle;	

	/**
	 * Where the first hit happened. The appear effect is drawn here every frame, even as the actor
	 * keeps moving.
	 */
	float deathX; 
	float deathY;

	/**
	 * Drawn only while altMode is on and the actor is not crushed, moved to getX(), getY() on each
	 * of those frames.
	 */
	SkeletonSprite babySprite;
	
	/**
	 * The baby skeleton gets its own SkeletonSprite, separate from mother, which goes to the
	 * superclass. It is drawn only once altMode is on.
	 */
	public MomZombie(SkeletonActor mother, SkeletonActor baby,TextureRegion appearFrame,TextureRegion altAppearFrame, TextureRegion frame,TextureRegion altFrame) {
		super(null, mother, null);
		this.needsAppearInit = true;
		this.needsDeadInit = true;
		this.altFrame = altFrame;
		this.frame = frame;
		this.appearFrame = appearFrame;
		this.altAppearFrame = altAppearFrame;
		// The baby sprite starts at the origin and is moved to the actor's position at the first
		// hit and on every later altMode frame.
		this.babySprite = new SkeletonSprite(baby.data, new Vector2(0, 0), true);
	
		this.resetBody();		
		
		attachTouchListener();
	}

	/**
	 * The first call only enters altMode, whatever pushed is. The second call sets crushed to
	 * pushed and scores. enabled is cleared in both branches.
	 */
	@Override
	public final void onPressChanged(boolean pushed) {
		Log.w("momactor-------------", "changedeat  currentFlash" + activeBody);
		if (!altMode) {
			altMode = true;			
			babySprite.setPosition(new Vector2(getX(), getY()));
			babySprite.frame = 0;
			GameAssets.playSound(GameAssets.babyBornSound);
			// Vertical speed grows by half after the first hit, e.g. a velocityY of 2 becomes 3.
			velocityY *= 1.5f;
			deathX = getX();
			deathY = getY();	

		} else {
			this.crushed = pushed;
			countHit(GameState.deadCount);
			// Score grows with combo: combo 1 adds 40, combo 3 adds 40 + (2 * 40) / 10 = 48.
			GameState.score += 40 + ((GameState.combo - 1) * 40) / 10;
			this.removeListener(touchListener);
		}		
		enabled = false;
	}

	@Override
	public final void draw(Batch spriteBatch, float parentAlpha) {		
		// Alpha is forced back to 1 at the start and after each faded draw, because the batch
		// colour carries over to whatever draws next.
		Color color = spriteBatch.getColor();
		color.a = 1.0f;
		spriteBatch.setColor(color);

		if (crushed) {

			// Returning here also skips the altMode block below, so a silently killed actor draws
			// nothing at all.
			if (skipDeath) {
				return;
			}

			color = spriteBatch.getColor();
			color.a = 1.0f;
			spriteBatch.setColor(color);
			// One-time setup on the first crushed frame. frameWidth and frameHeight are shared
			// with the appear setup below, and whichever ran last sets them.
			if (needsDeadInit) {
				GameAssets.playHitZombieSound();
				needsDeadInit = false;
				deadTimer = 0;
				angle = random.nextFloat() * 360f;
				frameWidth = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionWidth();
				frameHeight = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionHeight();
				setName("dead");
				deadStartTime = System.currentTimeMillis();
			}
			deadTimer += Gdx.graphics.getDeltaTime();

			// The crushed timeline has four phases: the death animation plays; it holds below
			// shortDelay; it fades after shortDelay; and after longDelay the body frame fades too,
			// until removal.
			final boolean finishedAnimation = GameAssets.deathAnim
					.isAnimationFinished(deadTimer);
			if (finishedAnimation) {
				if (System.currentTimeMillis() - deadStartTime > shortDelay) {
					color = spriteBatch.getColor();
					color.a = 1.0f;
					spriteBatch.setColor(color);
					// fades out by 0.1 every 50 ms once the short delay has passed
					float alphaAmt = 1.0f - (System.currentTimeMillis() - deadStartTime - shortDelay) / 50L * 0.1f;
					// The division is on whole milliseconds, so alpha falls in steps. At 230 ms
					// past shortDelay, 230 / 50 = 4, giving alpha 0.6. It reaches 0 at 500 ms.
					color.a = 1.0f * (alphaAmt > 0 ? alphaAmt : 0);
					spriteBatch.setColor(color);
					// The last death frame is drawn at half its size, offset by -10 on both axes
					// from the body.
					spriteBatch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10, posY - 10, frameWidth * 0.5f, frameHeight * 0.5f, frameWidth * 0.5f, frameHeight * 0.5f, 1, 1, spinAngle);

					color.a = 1f;
					spriteBatch.setColor(color);
					// Removal needs both elapsed time past longDelay and at least 500 ms past
					// shortDelay, the point where this fade reaches 0.
					if(System.currentTimeMillis() - deadStartTime > longDelay){
						color = spriteBatch.getColor();
						color.a = 1.0f;
						spriteBatch.setColor(color);
						float alphaAmt2 =1f - (System.currentTimeMillis() - deadStartTime - shortDelay) / 50L * 0.1f;
						
						if(alphaAmt2 <= 0){
							// Returning right after remove() also skips the altMode block for this
							// frame.
							remove();
							// Keeps deadCount from going below 0.
							if(GameState.deadCount > 0)
							GameState.deadCount--;
							return;
						}else{
							color.a = 1.0f * alphaAmt2;
							spriteBatch.setColor(color);
							spriteBatch.draw(frame,posX,posY,frame.getRegionWidth() * 0.5f,frame.getRegionHeight() * 0.5f,frame.getRegionWidth(),frame.getRegionHeight(),1,1,spinAngle);					
							color.a = 1f;
							spriteBatch.setColor(color);
						}
					}
				} else {
					color = spriteBatch.getColor();
					color.a = 1.0f;
					spriteBatch.setColor(color);
					spriteBatch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10,
							posY - 10, frameWidth * 0.5f, frameHeight * 0.5f,
							frameWidth * 0.5f, frameHeight * 0.5f, 1, 1, spinAngle);
					// Until shortDelay passes, the body stays at full alpha, using altFrame while
					// touchPressed is set.
					if(this.touchPressed){
						spriteBatch.draw(this.altFrame,posX,posY,frame.getRegionWidth() * 0.5f,frame.getRegionHeight() * 0.5f,frame.getRegionWidth(),frame.getRegionHeight(),1,1,spinAngle);		
					}else{
						spriteBatch.draw(frame,posX,posY,frame.getRegionWidth() * 0.5f,frame.getRegionHeight() * 0.5f,frame.getRegionWidth(),frame.getRegionHeight(),1,1,spinAngle);					
					}
				}
			} else {
				color = spriteBatch.getColor();
				color.a = 1.0f;
				spriteBatch.setColor(color);
				spriteBatch.draw(GameAssets.deathAnim.getKeyFrame(deadTimer), posX - 10,
						posY - 10, frameWidth * 0.5f, frameHeight * 0.5f,
						GameAssets.deathAnim.getKeyFrame(deadTimer).getRegionWidth() * 0.5f,
						GameAssets.deathAnim.getKeyFrame(deadTimer).getRegionHeight() * 0.5f, 1, 1, spinAngle);
				// While the death animation runs, the alternate frame follows touchPressedAlt
				// rather than touchPressed.
				if(this.touchPressedAlt){
					spriteBatch.draw(this.altFrame,posX,posY,frame.getRegionWidth() * 0.5f,frame.getRegionHeight() * 0.5f,frame.getRegionWidth(),frame.getRegionHeight(),1,1,spinAngle);		
				}else{
					spriteBatch.draw(frame,posX,posY,frame.getRegionWidth() * 0.5f,frame.getRegionHeight() * 0.5f,frame.getRegionWidth(),frame.getRegionHeight(),1,1,spinAngle);					
				}
			}

		}
		
		// Runs after the crushed block, so when both flags are set the appear effect and body are
		// drawn over the death effect.
		if (altMode) {
			color = spriteBatch.getColor();
			color.a = 1.0f;
			spriteBatch.setColor(color);
			if (needsAppearInit) {
				needsAppearInit = false;
				GameAssets.playSound(GameAssets.hitZombieSound);
				appearTimer = 0;
				// nextFloat is in [0, 1), so spinAngle falls in [-20, 20) degrees.
				spinAngle = -20f + (random.nextFloat() * 40);
				// The death setup also writes these fields, but both setups read the same last key
				// frame, so the values match.
				frameWidth = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionWidth();
				frameHeight = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionHeight();
				appearTime = System.currentTimeMillis();
			}
			appearTimer += Gdx.graphics.getDeltaTime();
			

			final boolean finishedAnimation = GameAssets.deathAnim
					.isAnimationFinished(appearTimer);
			if (finishedAnimation) {
				// This is the same shortDelay/longDelay timeline as the crushed block, stamped
				// from appearTime and drawn full size at deathX, deathY. It never removes the
				// actor.
				if (System.currentTimeMillis() - appearTime > shortDelay) {
					color = spriteBatch.getColor();
					color.a = 1.0f;
					spriteBatch.setColor(color);
					float alphaAmt =1f - (System.currentTimeMillis() - appearTime - shortDelay) / 50L * 0.1f;
					// Clamped here because this alpha is applied to appearFrame below whether or
					// not longDelay has passed.
					if(alphaAmt <= 0)
						alphaAmt = 0;
					if(System.currentTimeMillis() - appearTime > longDelay){
						color = spriteBatch.getColor();
						color.a = 1.0f;
						spriteBatch.setColor(color);
						float backalphaAmt =1f - (System.currentTimeMillis() - appearTime - shortDelay) / 50L * 0.1f;					
						color.a = 1.0f * (backalphaAmt > 0 ? backalphaAmt : 0);
						spriteBatch.setColor(color);
						spriteBatch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], deathX - 10, deathY - 10, frameWidth * 0.5f , frameHeight * 0.5f,frameWidth,frameHeight, 1, 1, spinAngle );
						color.a = 1f;
						spriteBatch.setColor(color);
					}else{
						color = spriteBatch.getColor();
						color.a = 1.0f;
						spriteBatch.setColor(color);
						spriteBatch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], deathX  - 10, deathY - 10, frameWidth * 0.5f , frameHeight * 0.5f,frameWidth,frameHeight, 1, 1, spinAngle);
					}
					// appearFrame fades in the same 50 ms steps, e.g. 100 ms past shortDelay gives
					// alpha 0.8.
					color.a = 1.0f * alphaAmt;
					spriteBatch.setColor(color);
					spriteBatch.draw(appearFrame, deathX , deathY , appearFrame
							.getRegionWidth() * 0.5f, appearFrame.getRegionHeight() * 0.5f, appearFrame
							.getRegionWidth(), appearFrame.getRegionHeight(), 1f, 1f, spinAngle);
					
					color.a = 1f;
					spriteBatch.setColor(color);
				} 
				else{
					color = spriteBatch.getColor();
					color.a = 1.0f;
					spriteBatch.setColor(color);
					spriteBatch.draw(GameAssets.deathAnim.getKeyFrame(appearTimer), deathX - 10,
							deathY - 10, frameWidth * 0.5f, frameHeight * 0.5f,
							GameAssets.deathAnim.getKeyFrame(appearTimer).getRegionWidth(),
							GameAssets.deathAnim.getKeyFrame(appearTimer).getRegionHeight(), 1, 1, spinAngle);
					if(this.touchPressed){
						spriteBatch.draw(this.altAppearFrame,deathX,deathY,appearFrame.getRegionWidth() * 0.5f,appearFrame.getRegionHeight() * 0.5f,appearFrame.getRegionWidth(),appearFrame.getRegionHeight(),1,1,spinAngle);		
					}else{
						spriteBatch.draw(appearFrame,deathX,deathY,appearFrame.getRegionWidth() * 0.5f,appearFrame.getRegionHeight() * 0.5f,appearFrame.getRegionWidth(),appearFrame.getRegionHeight(),1,1,spinAngle);					
					}
					
				}
			} else {
				color = spriteBatch.getColor();
				color.a = 1.0f;
				spriteBatch.setColor(color);
				spriteBatch.draw(GameAssets.deathAnim.getKeyFrame(appearTimer), deathX - 10,
						deathY - 10, frameWidth * 0.5f, frameHeight * 0.5f,
						GameAssets.deathAnim.getKeyFrame(appearTimer).getRegionWidth(), GameAssets.deathAnim.getKeyFrame(appearTimer).getRegionHeight(),1, 1, spinAngle);
				if(this.touchPressed){
					spriteBatch.draw(this.altAppearFrame,deathX,deathY,appearFrame.getRegionWidth() * 0.5f,appearFrame.getRegionHeight() * 0.5f,appearFrame.getRegionWidth(),appearFrame.getRegionHeight(),1,1,spinAngle);		
				}else{
					spriteBatch.draw(appearFrame,deathX,deathY,appearFrame.getRegionWidth() * 0.5f,appearFrame.getRegionHeight() * 0.5f,appearFrame.getRegionWidth(),appearFrame.getRegionHeight(),1,1,spinAngle);					
				}
			}
			
			// The moving body is drawn only until the actor is crushed. After that only the fixed
			// effects are drawn.
			if(!crushed){ 
				color = spriteBatch.getColor();
				color.a = 1.0f;
				spriteBatch.setColor(color);
				// After the hit, the region is drawn 15 px narrower and 50 px shorter than its
				// source, unlike the pre-hit drawing below.
				spriteBatch.draw(region,posX,posY,region.getRegionWidth() - 15,region.getRegionHeight() - 50);
				this.babySprite.setPosition(new Vector2(getX(), getY()));
				// The skeleton plays only while GameState.isPlaying() is true. Otherwise it is
				// held on frame 0.
				if (GameState.isPlaying())
					this.babySprite.update();
				else
					this.babySprite.frame = 0;

				this.babySprite.draw(spriteBatch);	
			}
			
		} else {
			color = spriteBatch.getColor();
			color.a = 1.0f;
			spriteBatch.setColor(color);
			// Before the first hit, the region is drawn 15 px wider, 20 px shorter and 10 px
			// lower, then the superclass body skeleton on top.
			spriteBatch.draw(region,posX,posY - 10,region.getRegionWidth() + 15,region.getRegionHeight() - 20);
			if (GameState.isPlaying())
				activeBody.update();
			else
				activeBody.frame = 0;

			activeBody.draw(spriteBatch);
		} 

		
	}

	/**
	 * Returns true from the first hit onward, since it reports altMode rather than crushed.
	 */
	public final boolean isDead() {
		return altMode;
	}

	/**
	 * Unlike onPressChanged, this sets crushed and altMode together, without the speed boost or
	 * the baby frame reset, and leaves enabled unchanged. Both setups then run on the next draw.
	 */
	public final void die() {
		this.crushed = true;
		countHit(GameState.deadCount);
		GameState.score += 40 + ((GameState.combo - 1) * 40) / 10;
		this.removeListener(touchListener);
		setName("dead");
		if (!altMode) {
			altMode = true;
			deathX = getX();
			deathY = getY();	

		}

	}

	/**
	 * Scores and removes the listener like die, but skipDeath makes draw return before any
	 * drawing, so neither the death effect nor the removal in draw runs.
	 */
	public final void dieSilently() {

		skipDeath = true;
		this.crushed = true;
		countHit(GameState.deadCount);
		GameState.score += 40 + ((GameState.combo - 1) * 40) / 10;
		this.removeListener(touchListener);
		setName("dead");

	}

}
