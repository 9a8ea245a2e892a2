package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.skeleton.animation.SkeletonActor;
import com.c.b.AnimationTrack;
import com.skeletal.render.SkeletonSprite;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

public final class FatZombie extends MovingActor {

	boolean							touched;
	private boolean					spawned				= false;
	boolean							longPressed			= false;

	private boolean					dying				= false;
	private boolean					firstDeathFrame		= true;
	private long					deathStartTime;
	SkeletonSprite					deadSprite;
	SkeletonSprite					headExplodeSprite;
	float							offsetX, offsetY;
	float							touchX, touchY;
	ActorGestureListener 			longPressListener;
	
	public FatZombie(final SkeletonActor body,final SkeletonActor headExplode, final SkeletonActor dead) {
		super(null, body, null);
		this.resetBody();
		deadSprite = new SkeletonSprite(dead.data, new Vector2(0,0), true);
		deadSprite.setLooping(false);
		headExplodeSprite = new SkeletonSprite(headExplode.data, new Vector2(0,0), false);
		offsetX = (dead.right - dead.left - (body.right - body.left)) * 0.5f;
		offsetY = (dead.top - dead.bottom - (body.top - body.bottom)) * 0.5f;
		// The bounds-based offsets are overwritten; the values used are offsetX 35 and offsetY 0.
		offsetY = 0;
		touchX = 0;
		touchY = 0;
		offsetX = 35;
		longPressListener = new FatZombieTouchListener(this);
		this.addListener(longPressListener);
	}

	@Override
	public final void onPressChanged(final boolean pressed) {
		super.onPressChanged(pressed);

		// Sets crushed and deathPending; draw consumes deathPending once to switch to deadSprite. Combo bonus:
		// combo 3 adds 2*80/10+80 = 96.
		if (pressed) {
			this.showCounterBadge(true);

			// count the hit
			this.countHit( 100);
			this.crushed = pressed;
			this.deathPending = pressed;
			GameAssets.playSound( GameAssets.bossExploreSound);
			// update score
			GameState.score += (GameState.combo - 1) * 80 / 10 + 80;
			removeListener(longPressListener);
			
			updateAchievements();
			unlockNextReward();
		}
	}

	/**
	 * Each call adds 1 to the fat zombie kills; a grant also adds 3 brain strength.
	 */
	private static void updateAchievements() {
		// one more fat zombie crushed
		GameSettings.getInstance().setFatKills(GameSettings.getInstance().getFatKills() + 1);
		int achievementId = 0;
		int targetNum = 0;
		for ( int i = 13; i < 16; i++) {
			if (!GameSettings.getInstance().isAchieved(i)) {
				// not achieved yet
				switch (i) {
				case 13:
					if (GameSettings.getInstance().getFatKills() >= 20)
						targetNum = 20;
					break;
				case 14:
					if (GameSettings.getInstance().getFatKills() >= 100)
						targetNum = 100;
					break;
				case 15:
					if (GameSettings.getInstance().getFatKills() >= 500)
						targetNum = 500;
					break;
				}
				if (targetNum > 0) {
					achievementId = i;
					break;
				}
			}
		}
		if (targetNum > 0) {
			GameSettings.getInstance().setAchieved(achievementId);
			GameSettings.getInstance().setBrainStrength(GameSettings.getInstance().getBrainStrength() + 3);
			GameState.hud.showAchievement(achievementId);
		}
	}

	
	@Override
	public final void draw(final Batch batch, final float parentAlpha) {

		Color c = batch.getColor();
		c.a = 1.0f;
		batch.setColor(c);
		
		if (this.crushed) {
			// deathPending is cleared on first use so the dead sprite is set up once; firstDeathFrame
			// likewise starts the fade timer once after it finishes.
			if (deathPending) {
				GameAssets.playHitZombieSound();
				deathPending = false;
				setName("dead");
				this.activeBody = deadSprite;
				deadSprite.setPosition(new Vector2(posX - offsetX, posY - offsetY));
				deadSprite.setLooping(false);
				deadSprite.frame =0;
			}
			if(this.deadSprite.isFinished()) {
				if(firstDeathFrame) {
					firstDeathFrame = false;
					dying = true;
					deathStartTime = System.currentTimeMillis();
				}
			}
		} else if (longPressed) {
			// touched is cleared on use so the head-explode sprite starts once per touch; when it
			// finishes, onPressChanged(true) flags the zombie.
			if(touched) {
				touched = false;
				this.activeBody = headExplodeSprite;
				headExplodeSprite.setPosition(new Vector2(posX - touchX, posY - touchY));
				headExplodeSprite.setLooping(false);
				headExplodeSprite.start();
			}
			if(this.headExplodeSprite.isFinished()) {
				this.onPressChanged(true);
			}
		} else {
			this.activeBody = this.normalBody;
		}
		
		if(dying) {
			final Color cDead = batch.getColor();
			final float r = cDead.a;
			// alpha drops 0.1 per whole 50 ms: 120 ms gives 0.8, and at 500 ms it reaches 0 and
			// the branch returns early.
			final float alpha = 1.0f - (System.currentTimeMillis() - deathStartTime) / 50L * 0.1f;
			if (alpha <= 0) {
				this.remove();
				
				if(GameState.deadCount > 0)
					GameState.deadCount -= 1;
				return;
			}
			cDead.a = alpha * r;
			batch.setColor(cDead);
			
			// draw the last key of every track
			final SkeletonSprite sprite = this.deadSprite;
			// Tracks are drawn from last to first, so track 0 ends on top; each track needs at
			// least one key.
			for (int i = sprite.trackCount - 1; i >= 0; i--) {
				final AnimationTrack track = sprite.tracks[i];
				final TextureAtlas atlas = sprite.atlas;
				final Vector2 position = sprite.position;
				track.keys[track.keyCount - 1].draw(batch, atlas, position);
			}
			cDead.a = r;
			batch.setColor(cDead);
			return;
		}
		if(this.activeBody != null) {
			batch.draw(region, this.posX + 60, this.posY, region.getRegionWidth() + 30, region.getRegionHeight() + 20);
			
			
			// Advances only while isPlaying() is true; otherwise a stopped body is rewound to
			// frame 0.
			if(GameState.isPlaying())
				this.activeBody.update();
			else if (activeBody.isFinished()){
				this.activeBody.frame = 0;
			}
			activeBody.draw(batch);
		}
	}

	/**
	 * Unlike activate, this counts the hit with deadCount and skips achievements.
	 */
	public final void triggerDeath() {
		this.crushed = true;
		this.deathPending = true;
		this.countHit(GameState.deadCount);
		// update score
		GameState.score += (GameState.combo - 1) * 80 / 10 + 80;
		this.removeListener(longPressListener);
	}

	public final void activate() {
		this.countHit( 100);
		this.crushed = true;
		this.deathPending = true;
		// update score
		GameState.score += (GameState.combo - 1) * 80 / 10 + 80;
		this.removeListener(longPressListener);
		updateAchievements();
		unlockNextReward();
	}

	
	@Override
	public
	final boolean moveStep(final float x, final float y) {

		if (!this.crushed && this.activeBody != null) {
			if(longPressed) {
				
			} else {
			// The step is velocityY per 1/60 s, so at 30 fps it doubles per frame; a dirBlocked result
			// skips the move.
			if(this.computeMoveDirection(this.posX, this.posY, 0, this.velocityY * Gdx.graphics.getDeltaTime() * 60.0f) != dirBlocked)
				this.setPosition(posX, posY + this.velocityY * Gdx.graphics.getDeltaTime() * 60.0f);
			}
			}
		return true;
	}

}
