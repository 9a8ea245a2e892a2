package com.c.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public final class AnimationTrack {
	public SpriteGroup[] keys;
	private float elapsed = 0;
	public int keyCount;

	private int frameIndex = 0;

	public String name;

	public AnimationTrack(String name, int keyCount) {
		this.name = name;
		this.keyCount = keyCount;
		this.keys = new SpriteGroup[keyCount];
	}

	public final void draw(Batch spriteBatch, TextureAtlas atlas,
			Vector2 offset, float dt) {
		if (dt == 0) {
			this.frameIndex = 0;
		}

		if (this.frameIndex < this.keyCount
				&& dt >= this.keys[this.frameIndex].startTime) {
			this.frameIndex++;
		}

		if (this.frameIndex < this.keyCount) {
			this.keys[this.frameIndex].draw(spriteBatch, atlas, offset);
		}
	}
}
