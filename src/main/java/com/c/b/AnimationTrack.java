/*
 * Plays a sequence of SpriteGroup keys against a caller-supplied frame number and draws at most
 * one key per call.
 */
package com.c.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public final class AnimationTrack {
	public SpriteGroup[] keys;
	private float elapsed = 0;
	public int keyCount;

	private int keyIndex = 0;

	public String name;

	public AnimationTrack(String name, int keyCount) {
		this.name = name;
		this.keyCount = keyCount;
		// Every slot starts null and must be filled before draw is called.
		this.keys = new SpriteGroup[keyCount];
	}

	public final void draw(Batch spriteBatch, TextureAtlas atlas,
			Vector2 offset, float frame) {
		// Frame 0 restarts the track. Each call advances at most one key, once frame reaches the
		// current key's endFrame. Example with end frames 5 and 10: frame 5 draws key 1, and frame
		// 10 draws nothing.
		if (frame == 0) {
			this.keyIndex = 0;
		}

		if (this.keyIndex < this.keyCount
				&& frame >= this.keys[this.keyIndex].endFrame) {
			this.keyIndex++;
		}

		if (this.keyIndex < this.keyCount) {
			this.keys[this.keyIndex].draw(spriteBatch, atlas, offset);
		}
	}
}
