/*
 * Draws a zombie that walks, digs down, moves hidden as a hat and rises again, with one skeleton
 * sprite per phase, then plays a timed death sequence once crushed. setState records the phase and
 * starts that phase's sprite, and plays the digger sound for digging and rising. Each draw sets
 * velocityY from baseSpeed and moves the sprite to the actor's position. A touch in state 0,
 * startDeath and dieSilently all set crushed, count the hit, add score and remove the touch
 * listener. After that, draw animates, holds, fades by wall-clock time, then removes the actor and
 * lowers GameState.deadCount.
 */
package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.skeleton.animation.SkeletonActor;
import com.skeletal.render.SkeletonSprite;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;

public final class DiggerZombie extends MovingActor {
	/**
	 * Set only by dieSilently; when true, the crushed branch of draw skips the whole death
	 * sequence.
	 */
	private boolean		skipDeath	= false;
	/**
	 * Written only by the setVelocity and setVelocityY overrides; every state in draw derives
	 * velocityY from it.
	 */
	float baseSpeed;// remember original move speed;

	/**
	 * States 0 and 1 move at baseSpeed, and 2 and 3 at 0.3 times it. Draw moves state 1 to 3 and
	 * state 2 to 0 when their sprite finishes.
	 */
	int					state		= 0; 
	SkeletonSprite upSprite;
	SkeletonSprite digSprite;
	SkeletonSprite hatSprite;

	public DiggerZombie(final SkeletonActor walk, SkeletonActor dig,final SkeletonActor up,final SkeletonActor hat) {
		super(null, walk, null);
		
		// Each sprite is built from the skeleton data only, at the origin; draw moves it to the
		// actor's position every frame.
		upSprite = new SkeletonSprite(up.data, new Vector2(0, 0), true);
		upSprite.frame = 0;
		digSprite = new SkeletonSprite(dig.data, new Vector2(0, 0), true);
		digSprite.frame = 0;
		hatSprite = new SkeletonSprite(hat.data, new Vector2(0, 0), true);
		hatSprite.frame = 0;
		
		updateDirection(1);
		this.attachTouchListener();
	}

	@Override
	public final void onPressChanged(final boolean pressed) {
		if(pressed) {
			// Only a press in state 0 counts, so releases and presses while digging, hidden or
			// rising are ignored. Score example: combo 3 gives (3-1)*30/10+30 = 36, and combo 1
			// gives 30.
			if(state == 0) {
				this.crushed = pressed;
				this.showCounterBadge(false);
				this.countHit( GameState.deadCount);
				// update score
				GameState.score += (GameState.combo - 1) * 30 / 10 + 30;
				this.removeListener(touchListener);
			}
		}
	}

	/**
	 * Any value is stored, including values outside 0 to 3, for which draw then draws nothing.
	 * Only 2 and 3 slow the movement, and only 1 and 2 play a sound.
	 */
	public final void setState( int newState ) {
		switch (newState) {
		case 0:
			break;
		case 1:
			GameAssets.playSound(GameAssets.diggerSound);
			digSprite.start();
			break;
		case 2:
			GameAssets.playSound(GameAssets.diggerSound);
			upSprite.start();
			break;
		case 3:
			hatSprite.start();
			break;
		default:
			break;
		}
		
		state = newState;
	}
	/**
	 * Cleared by the first crushed draw, so the death setup runs once.
	 */
	boolean needsDeathInit=true;
	
	TextureRegion deadRegion;
	TextureRegion pushRegion;
	float deadRotation;
	float frameWidth, frameHeight;
	float deadTime=0;
	/**
	 * Wall-clock milliseconds, compared in draw against shortDelay and longDelay.
	 */
	long deathTime;
	
	@Override
	public final void draw(final Batch batch, final float parentAlpha) {

		Color c = batch.getColor();
		c.a = 1.0f;
		batch.setColor( c);
		if (!crushed) {
			switch (state) {
			case 0:
				// velocityY is written directly, not through setVelocityY, so baseSpeed keeps the
				// last externally set speed.
				velocityY = baseSpeed;
				// The region is drawn 10 lower, 15 wider and 20 shorter than its own size, under
				// the walking body.
				batch.draw(region, posX, posY-10, region.getRegionWidth() + 15, region.getRegionHeight() - 20);
				// When not playing, the frame is reset to 0 on every draw, so a paused zombie
				// shows its first frame.
				if(GameState.isPlaying())
					this.activeBody.update();
				else 
					this.activeBody.frame=0;
				activeBody.draw(batch);
				break;
			case 1:
				velocityY = baseSpeed;
				digSprite.moveTo(posX , posY);
				if(GameState.isPlaying())
					this.digSprite.update();
				else 
					this.digSprite.frame = 0;
				digSprite.draw(batch);
				// State 3 has no exit inside draw; it leaves only through an outside setState
				// call, such as setState(2), which starts the rise.
				if(digSprite.isFinished()) {
					setState(3);
					// The fivefold speed lasts only until the next draw, which reassigns velocityY
					// from baseSpeed.
					velocityY *= 5;
				}
				break;
			case 2:
				velocityY = baseSpeed * 0.3f;
				if(GameState.isPlaying())
					this.upSprite.update();
				else 
					this.upSprite.frame = 0;
				upSprite.moveTo(posX - 15, posY);
				upSprite.draw(batch);
				if(upSprite.isFinished()) {
					setState(0);
					velocityY *= 5;
				}
				break;
			case 3:
				velocityY = baseSpeed * 0.3f;
				if(GameState.isPlaying())
					this.hatSprite.update();
				else 
					this.hatSprite.frame = 0;
				hatSprite.moveTo(posX - 15, posY);
				hatSprite.draw(batch);
				break;
			default:
				break;
			}
		} else {
			if (!skipDeath) {
				// One-time setup on the first crushed draw; deathTime starts the wall-clock delays
				// below.
				if (needsDeathInit) {
					GameAssets.playHitZombieSound();
					needsDeathInit = false;
					deadTime = 0;
					deadRotation = random.nextFloat() * 360;
					frameWidth = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionWidth();
					frameHeight = GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1].getRegionHeight();
					setName("dead");
					deathTime = System.currentTimeMillis();
					deadRegion = GameAssets.texture4Atlas.findRegion("digerdead");
					pushRegion = GameAssets.texture4Atlas.findRegion("digerdeadpush");
				}
				// Animation time is summed from frame deltas in seconds, while the delays below
				// use milliseconds from deathTime.
				deadTime += Gdx.graphics.getDeltaTime();
				Color c1;
				float alpha;
				// While deathAnim.isAnimationFinished(deadTime) is false the animation plays. After that it holds
				// until shortDelay. Past shortDelay the region fades, and past longDelay the frame
				// fades too.
				if (GameAssets.deathAnim.isAnimationFinished(deadTime)) {
					if (System.currentTimeMillis() - deathTime > shortDelay) {
						if (System.currentTimeMillis() - deathTime > longDelay) {
							c1 = batch.getColor();
							// Integer division makes alpha drop by 0.1 every 50 ms counted from
							// shortDelay. For example, 275 ms past shortDelay gives 275/50 = 5 and
							// alpha 0.5, and 500 ms past shortDelay gives 0, which removes the
							// actor.
							alpha = 1.0f - (System.currentTimeMillis() - deathTime - shortDelay) / 50L * 0.1f;
							if (alpha <= 0) {
								this.remove();
								// deadCount is decremented but never below 0.
								if(GameState.deadCount > 0)
									GameState.deadCount -= 1;
								return;
							}
							c1.a = 1 * alpha;
							batch.setColor(c1);
							batch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10, posY - 10, frameWidth * 0.5f, frameHeight * 0.5f, frameWidth, frameHeight, 1.0f, 1.0f, deadRotation);
							c1.a = 1.0f;
							batch.setColor(c1);
						} else
							batch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10, posY - 10, frameWidth * 0.5f, frameHeight * 0.5f, frameWidth, frameHeight, 1.0f, 1.0f, deadRotation);
						c1 = batch.getColor();
						// The region uses the same formula clamped at 0, so it fades right after
						// shortDelay while the frame stays opaque until longDelay.
						alpha = 1.0f - (System.currentTimeMillis() - deathTime - shortDelay) / 50L * 0.1f;
						if (alpha <= 0)
							alpha = 0.0f;
						c1.a = 1 * alpha;
						batch.setColor(c1);
						batch.draw(deadRegion, posX, posY, deadRegion.getRegionWidth() * 0.5f, deadRegion.getRegionHeight() * 0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deadRotation);
						c1.a = 1.0f;
						batch.setColor(c1);
					} else {
						batch.draw(GameAssets.deathAnim.getKeyFrames()[GameAssets.deathAnim.getKeyFrames().length-1], posX - 10, posY - 10, frameWidth * 0.5f, frameHeight * 0.5f, frameWidth, frameHeight, 1.0f, 1.0f, deadRotation);
						// The push region is drawn with the dead region's size and origin while
						// the dead zombie is pressed.
						if (touchPressed)
							batch.draw(pushRegion, posX, posY, deadRegion.getRegionWidth() * 0.5f, deadRegion.getRegionHeight() * 0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deadRotation);
						else
							batch.draw(deadRegion, posX, posY, deadRegion.getRegionWidth() * 0.5f, deadRegion.getRegionHeight() * 0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deadRotation);
					}

				} else {
					// Each animation frame is drawn at its own size but rotated around half the
					// last frame's size.
					batch.draw(GameAssets.deathAnim.getKeyFrame(deadTime), posX - 10, posY - 10, frameWidth * 0.5f, frameHeight * 0.5f, GameAssets.deathAnim.getKeyFrame(deadTime).getRegionWidth(), GameAssets.deathAnim.getKeyFrame(deadTime).getRegionHeight(), 1.0f, 1.0f, deadRotation);
					if (touchPressed)
						batch.draw(pushRegion, posX, posY, deadRegion.getRegionWidth() * 0.5f, deadRegion.getRegionHeight() * 0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deadRotation);
					else
						batch.draw(deadRegion, posX, posY, deadRegion.getRegionWidth() * 0.5f, deadRegion.getRegionHeight() * 0.5f, deadRegion.getRegionWidth(), deadRegion.getRegionHeight(), 1.0f, 1.0f, deadRotation);
				}
			}
		}
	}
	
	public final int getState() {
		return state;
	}
	
	/**
	 * Unlike onPressChanged, this ignores state and shows no counter badge; skipDeath stays false,
	 * so the full death sequence plays.
	 */
	public final void startDeath() {
		this.crushed = true;
		this.countHit( GameState.deadCount);
		// update score
		GameState.score += (GameState.combo - 1) * 30 / 10 + 30;
		this.removeListener(touchListener);
	}
	
	public final void dieSilently() {
		// Only acts in state 0; with skipDeath set, the crushed branch of draw draws nothing.
		if(state == 0) {
			skipDeath = true;
			this.crushed = true;
			this.countHit( GameState.deadCount);
			// update score
			GameState.score += (GameState.combo - 1) * 30 / 10 + 30;
			this.removeListener(touchListener);
			// The name is set here because draw's one-time setup, which also sets it, is skipped
			// when skipDeath is set.
			setName("dead");
		}
	}
	
	/**
	 * Both velocity setters record vy as baseSpeed, so later draws scale the movement from the new
	 * speed.
	 */
	@Override
	public final void setVelocity(float vx, float vy) {
		super.setVelocity(vx, vy);
		baseSpeed = vy;		
	}
	@Override
	public final void setVelocityY(float vy) {
		super.setVelocityY(vy);
		baseSpeed = vy;
	}	
}
