/*
 * Plays a keyframed skeleton. Each AnimationTrack holds the keys of one part, and draw asks every
 * track to draw the key for the shared frame counter at position, using the shared atlas. update
 * advances the counter and handles the end of a pass, and start rewinds it. The copy constructor
 * gives an actor tracks of its own while the key arrays stay shared, so edits to key elements
 * reach every copy.
 */
package com.skeletal.render;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.c.b.AnimationTrack;

/**
 * A playing skeleton: one track per part, drawn at position. frame counts update() calls, one per
 * drawn frame, and picks each track's key (a key shows until frame reaches its endFrame).
 */
public final class SkeletonSprite {
	public AnimationTrack[] tracks;
	public int trackCount;
	public TextureAtlas atlas;
	public Vector2 position;
	/**
	 * Runs from 0 up to length: a one-shot sprite stops at length, while a looping one wraps to 0.
	 */
	public int frame = 0;

	/** frames in one pass, the end of the longest track */
	private final int length;
	private boolean looping = true;
	private boolean finished = false;

	/** The skeleton as SkeletonLoader reads it. */
	public SkeletonSprite(AnimationTrack[] tracks, int length) {
		this.tracks = tracks;
		this.trackCount = tracks.length;
		this.length = length;
		this.position = new Vector2();
	}

	/**
	 * A sprite of its own over data: new tracks, since each keeps its own key index, over the
	 * same keys and atlas.
	 */
	public SkeletonSprite(SkeletonSprite data, Vector2 position, boolean looping) {
		this.trackCount = data.trackCount;
		this.tracks = new AnimationTrack[this.trackCount];
		for (int i = 0; i < this.trackCount; i++) {
			// A fresh track per part keeps a separate key index; the keys array assigned next is
			// the same array object as in data.
			this.tracks[i] = new AnimationTrack(data.tracks[i].name, data.tracks[i].keyCount);
			this.tracks[i].keys = data.tracks[i].keys;
		}
		this.atlas = data.atlas;
		this.length = data.length;
		// Stored by reference, so moveTo and any change the caller makes to this vector both move
		// the sprite.
		this.position = position;
		this.looping = looping;
	}

	/**
	 * Steps one frame. At the end a looping sprite starts over and a one-shot one stays past its
	 * last key, drawing nothing; either way it is finished until start().
	 */
	public void update() {
		// Example with length 30: from frame 29, update gives 30, which is at least 30, so the
		// sprite is marked finished and goes to 0 if looping, or stays at 30 if not. A one-shot
		// sprite then steps to 31 on each later call and is set back to 30.
		this.frame++;
		if (this.frame >= this.length) {
			this.finished = true;
			this.frame = this.looping ? 0 : this.length;
		}
	}

	public void start() {
		this.frame = 0;
		this.finished = false;
	}

	public boolean isFinished() {
		return this.finished;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public void moveTo(float x, float y) {
		this.position.set(x, y);
	}

	/** Track 0 is drawn last, on top. */
	public void draw(Batch batch) {
		for (int i = this.trackCount - 1; i >= 0; i--) {
			this.tracks[i].draw(batch, this.atlas, this.position, this.frame);
		}
	}
}
