/*
 * Draws a looping skeleton sprite at the point given to the constructor, inside an 80 by 80 actor.
 * The sprite advances only while GameState reports playing.
 */
package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.skeleton.animation.SkeletonActor;
import com.skeletal.render.SkeletonSprite;
import com.branovex.casual.zombiecrush.model.GameState;

public final class ZombieHolderActor extends Actor {
	protected SkeletonSprite	body;

	public ZombieHolderActor(final SkeletonActor skeleton, final float x, final float y) {
		super();

		this.body = new SkeletonSprite(skeleton.data, new Vector2(0, 0), true);
		this.body.setPosition(new Vector2(x, y));
		// Only the actor's size is set; the sprite's position is independent of the actor's own x
		// and y.
		this.setWidth(80.0f);
		this.setHeight(80.0f);
	}

	@Override
	public final void act(final float delta) {
		// Only delegates, so the actor's actions run but the sprite advances only from draw.
		super.act(delta);
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		final Color c = batch.getColor();
		c.a = 1.0f;
		batch.setColor( c);
		// The animation advances only while GameState.isPlaying() is true; otherwise it is held
		// at frame 0.
		if (body != null) {
			if(GameState.isPlaying())
				this.body.update();
			else 
				this.body.frame = 0;
			this.body.draw(batch);
		}
	}

}
