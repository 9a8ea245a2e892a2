/*
 * Survivor actor built from three directional skeletons and a dead image. A press while it is
 * alive sets crushed, detaches the touch listener, plays the hit sound and calls refresh on the
 * stage's game. After that it draws its dead image with the nooo bubble above it, and moveStep no
 * longer moves it.
 */
package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.ui.GameStage;
import com.skeleton.animation.SkeletonActor;

/**
 * The survivor: walks like a zombie but must not be crushed. A press crushes it, cries "nooo"
 * and fails the run; it scores nothing and is never counted as a kill.
 */
public final class Civilian extends MovingActor {
	private final TextureRegion deadRegion;

	public Civilian(SkeletonActor left, SkeletonActor front, SkeletonActor right, TextureRegion deadRegion) {
		super(left, front, right);
		this.deadRegion = deadRegion;
		attachTouchListener();
	}

	@Override
	public void onPressChanged(boolean pressed) {
		// The crushed check turns a second press event into a no-op, so the sound and refresh
		// happen only once.
		if (pressed && !crushed) {
			crushed = true;
			// Once the listener is removed, no further presses reach this actor.
			removeListener(touchListener);
			setName("dead");
			GameAssets.playSound(GameAssets.hitSurvivorSound);
			((GameStage) getStage()).getGame().refresh();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (crushed) {
			batch.draw(deadRegion, posX, posY);
			batch.draw(GameAssets.noooRegion, posX, posY + getHeight());
			return;
		}
		// The shadow region is drawn 10 lower, 15 wider and 20 shorter than its own size.
		batch.draw(region, posX, posY - 10, region.getRegionWidth() + 15, region.getRegionHeight() - 20);
		// Outside play the animation is held on its first frame.
		if (GameState.isPlaying()) activeBody.update();
		else activeBody.frame = 0;
		activeBody.draw(batch);
	}

	@Override
	public boolean moveStep(float dx, float dy) {
		// a crushed survivor stays where it fell
		if (!crushed) moveWithCollision(dx, dy);
		// Always returns true, whether crushed or not.
		return true;
	}
}
