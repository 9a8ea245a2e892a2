/*
 * Draws and scores a zombie that can jump to a random x. draw is a per-frame state machine on
 * state: state 0 draws the walking body, and state 1 plays teleportAnimation while fading out.
 * When that animation ends, the actor moves to a random x, restarts the animation and enters state
 * 2, which fades in and then returns to state 0. Nothing in this class enters state 1; that comes
 * through setState. Once crushed, by a press or by die, draw runs a one-time death setup and a
 * shortDelay/longDelay fade that ends with remove() and a GameState.deadCount decrement.
 */
package com.branovex.casual.zombiecrush.actor;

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
 * In state 0 it walks, in 1 it fades out while teleporting, and in 2 it fades back in at a random
 * x. Being crushed overrides all of them with the death sequence.
 */
public final class TeleportZombie extends MovingActor {
	
	/**
	 * Size of the last death key frame, set in the death setup.
	 */
	float frameWidth,frameHeight;
	SkeletonSprite teleportAnimation;
	/**
	 * 0 is walking, 1 is teleporting out, 2 is teleporting in; any other value draws nothing while
	 * the actor is alive.
	 */
	int state = 0;
	float deadTimer = 0;
	/**
	 * stateStartTime is the wall-clock stamp for the fades of states 1 and 2; deadStartTime does
	 * the same for the death fade.
	 */
	long deadStartTime,stateStartTime = 0;
	boolean needsDeadInit = true;
	/**
	 * Loaded from the atlas only in the death setup, so both stay null until the first crushed
	 * frame.
	 */
	TextureRegion teleportFrame,pushFrame;
	/**
	 * Random death rotation in [0, 360), used by every crushed-stage draw.
	 */
	float angle;
	
	
	private boolean skipDeath = false;

	public TeleportZombie(SkeletonActor body, SkeletonActor teleport) {
		super(null,body,null);

		// A sprite separate from the walking body, started at frame 0 and restarted each time the
		// actor enters state 2.
		this.teleportAnimation = new SkeletonSprite(teleport.data, new Vector2(0, 0), true);
		this.teleportAnimation.frame = 0;

		updateDirection(1.0f);

		attachTouchListener();
	}
	
	/**
	 * Only a press counts; a release is ignored. Score adds 20 at combo 1, and 20 + (2 * 20) / 10
	 * = 24 at combo 3.
	 */
	@Override
	public final void onPressChanged(boolean pushed){
		if(pushed){
			this.crushed = true;
			enabled = false;
			countHit( GameState.deadCount);			
			GameState.score += 20 + ((GameState.combo - 1) * 20) / 10;			
			this.removeListener(touchListener);
		}	
	}

	
	/**
	 * Only state 1 stamps stateStartTime here; the move to state 2 in draw stamps its own time.
	 */
	public final void setState(int newState)
	{
		state = newState;
		
		if (state == 1)
		{
			stateStartTime = System.currentTimeMillis();
		}
	}

	@Override
	public final void draw(Batch spriteBatch, float parentAlpha) {
		Color color = spriteBatch.getColor();
		color.a = 1.0f;
		spriteBatch.setColor(color);
		if (crushed) {
			if(skipDeath)
				return;
			if (needsDeadInit) {
				GameAssets.playHitZombieSound();
				needsDeadInit = false;
				deadTimer = 0;
				angle = random.nextFloat() * 360f;
				frameWidth = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1]
						.getRegionWidth();
				frameHeight = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1]
						.getRegionHeight();
				setName("dead");
				deadStartTime = System.currentTimeMillis();

				teleportFrame = GameAssets.texture4Atlas.findRegion("teleportdead");
				pushFrame = GameAssets.texture4Atlas.findRegion("teleportdeadpush");
			}
			deadTimer += Gdx.graphics.getDeltaTime();

			final boolean finishedAnimation = GameAssets.deathAnim
					.isAnimationFinished(deadTimer);
			if (finishedAnimation) {
				// After shortDelay the teleport frame fades in 50 ms steps. The death effect stays
				// solid until longDelay, then fades too, and the actor is removed once its alpha
				// reaches 0.
				if (System.currentTimeMillis() - deadStartTime > shortDelay) {

					if (System.currentTimeMillis() - deadStartTime > longDelay) {
						color = spriteBatch.getColor();
						// fades out by 0.1 every 50 ms once the short delay has passed
						float alphaAmt = 1f - (System.currentTimeMillis() - deadStartTime - shortDelay) / 50L * 0.1f;
						// Alpha reaches 0 at 500 ms past shortDelay; for example, 470 ms gives 470
						// / 50 = 9 and alpha 0.1, so removal waits for both that and longDelay.
						if (alphaAmt <= 0) {
							remove();
							// Keeps deadCount from going below 0.
							if(GameState.deadCount > 0)
							GameState.deadCount--;
							return;
						} else {
							color.a = 1.0f * (alphaAmt > 0 ? alphaAmt : 0);
							spriteBatch.setColor(color);
							spriteBatch.draw(
									GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10,
									posY - 10, frameWidth * 0.5f,
									frameHeight * 0.5f, frameWidth,
									frameHeight, 1, 1, angle);
							color.a = 1f;
							spriteBatch.setColor(color);
						}
					}else{
						spriteBatch.draw(
								GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10,
								posY - 10, frameWidth * 0.5f,
								frameHeight * 0.5f, frameWidth,
								frameHeight, 1, 1, angle);
					}
					
					color = spriteBatch.getColor();
					// Recomputed here because the alphaAmt above exists only inside the longDelay
					// branch.
					float alphaAmt = 1f - (System.currentTimeMillis() - deadStartTime - shortDelay) / 50L * 0.1f;
					color.a = 1.0f * (alphaAmt > 0 ? alphaAmt : 0);
					spriteBatch.setColor(color);
					spriteBatch.draw(teleportFrame, posX, posY, teleportFrame
							.getRegionWidth() * 0.5f, teleportFrame.getRegionHeight() * 0.5f, teleportFrame
							.getRegionWidth(), teleportFrame.getRegionHeight(), 1, 1, angle);

					color.a = 1f;
					spriteBatch.setColor(color);
				}
				else {
					spriteBatch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10,
							posY - 10, frameWidth * 0.5f, frameHeight * 0.5f,
							frameWidth, frameHeight, 1, 1, angle);
					// pushFrame is drawn at teleportFrame's size while touchPressed is set.
					if (this.touchPressed) {
						spriteBatch.draw(pushFrame, posX, posY,
								teleportFrame.getRegionWidth() * 0.5f,
								teleportFrame.getRegionHeight() * 0.5f, teleportFrame.getRegionWidth(),
								teleportFrame.getRegionHeight(), 1, 1, angle);
					} else {
						spriteBatch.draw(teleportFrame, posX, posY,
								teleportFrame.getRegionWidth() * 0.5f,
								teleportFrame.getRegionHeight() * 0.5f, teleportFrame.getRegionWidth(),
								teleportFrame.getRegionHeight(), 1, 1, angle);
					}
				}
			} else {
				spriteBatch.draw(GameAssets.deathAnim.getKeyFrame(deadTimer), posX - 10,
						posY - 10, frameWidth * 0.5f, frameHeight * 0.5f,
						GameAssets.deathAnim.getKeyFrame(deadTimer).getRegionWidth(),
						GameAssets.deathAnim.getKeyFrame(deadTimer).getRegionHeight(), 1, 1, angle);
				if(this.touchPressed){
					spriteBatch.draw(this.pushFrame,posX,posY,teleportFrame.getRegionWidth() * 0.5f,teleportFrame.getRegionHeight() * 0.5f, teleportFrame.getRegionWidth(), teleportFrame.getRegionHeight(), 1, 1, angle);		
				}else{
					spriteBatch.draw(this.teleportFrame,posX,posY,teleportFrame.getRegionWidth() * 0.5f,teleportFrame.getRegionHeight() * 0.5f, teleportFrame.getRegionWidth(), teleportFrame.getRegionHeight(), 1, 1, angle);					
				}
			}
		} else {

			switch (state) {
			case 0:
				// The walking region is drawn 15 px wider, 20 px shorter and 10 px lower, under
				// the body skeleton.
				spriteBatch.draw(region,posX,posY - 10,region.getRegionWidth() + 15,region.getRegionHeight() - 20);
				if (activeBody != null) {
					if (GameState.isPlaying())
						activeBody.update();
					else
						activeBody.frame = 0;

					activeBody.draw(spriteBatch);

				}

				break;
			case 1:
				this.teleportAnimation.moveTo(posX, posY);
				if (GameState.isPlaying())
					this.teleportAnimation.update();
				else
					this.teleportAnimation.frame = 0;

				// fades out while teleporting away
				color = spriteBatch.getColor();
				// For example, 120 ms into state 1 gives 120 / 50 = 2, so alpha is 0.8; the sprite
				// stays fully transparent from 500 ms until the animation ends.
				float alphaAmt = 1f - (System.currentTimeMillis() - stateStartTime) / 50L * 0.1f;
				color.a = (alphaAmt > 0 ? alphaAmt : 0) * 1.0f;
				spriteBatch.setColor(color);
				this.teleportAnimation.draw(spriteBatch);
				color.a = 1;
				spriteBatch.setColor(color);
				
				// isFinished, not the fade, drives the switch. The new x is in [0, 350) and y is
				// kept.
				if (this.teleportAnimation.isFinished()) {
					setState(2);

					setPosition(350f * random.nextFloat(),
							posY);

					GameAssets.playSound(GameAssets.teleportSound);
					this.teleportAnimation.start();

					// Restamped after setState(2), which stamps only state 1, so the fade-in
					// counts from the jump.
					stateStartTime = System.currentTimeMillis();

				}
				break;
			case 2:
				this.teleportAnimation.moveTo(posX, posY);
				if (GameState.isPlaying())
					this.teleportAnimation.update();
				else
					this.teleportAnimation.frame = 0;

				// fades back in at the new position
				color = spriteBatch.getColor();
				float alphaAmt3 = (System.currentTimeMillis() - stateStartTime) / 50L
								* 0.1f;
				// Alpha rises 0.1 per 50 ms and is capped at 1, e.g. 120 ms gives 0.2, and it is
				// full from 500 ms on.
				color.a = (alphaAmt3 > 1 ? 1 : alphaAmt3) * 1.0f;
				spriteBatch.setColor(color);
				this.teleportAnimation.draw(spriteBatch);
				color.a = 1;
				spriteBatch.setColor(color);

				if (this.teleportAnimation.isFinished()) {
					setState(0);
				}
				break;

			}
		}
	}

	/**
	 * Scores and removes the listener like a press, but leaves enabled unchanged; the death
	 * sequence starts on the next draw.
	 */
	public final void die() {
		this.crushed = true;
		countHit(GameState.deadCount);
		GameState.score += 20 + ((GameState.combo - 1) * 20) / 10;
		this.removeListener(touchListener);
		setName("dead");
	}

	/**
	 * Same scoring as die, but skipDeath makes draw return before drawing anything, so the removal
	 * in draw is never reached.
	 */
	public final void dieSilently() {
		skipDeath = true;
		this.crushed = true;
		countHit(GameState.deadCount);
		GameState.score += 20 + ((GameState.combo - 1) * 20) / 10;			
		this.removeListener(touchListener);
		setName("dead");
	}

}
