package com.c.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public final class AnimationTrack {
	public SpriteGroup[] frames;
	private float elapsed = 0;
	public int frameCount;

	private int frameIndex = 0;

	public String name;

	public AnimationTrack(String name, int frameCount) {
		this.name = name;
		this.frameCount = frameCount;
		this.frames = new SpriteGroup[frameCount];
	}

	public final void draw(Batch spriteBatch, TextureAtlas atlas,
			Vector2 offset, float dt) {
		if (dt == 0) {
			this.frameIndex = 0;
		}

		if (this.frameIndex < this.frameCount
				&& dt >= this.frames[this.frameIndex].startTime) {
			this.frameIndex++;
		}

		if (this.frameIndex < this.frameCount) {
			this.frames[this.frameIndex].draw(spriteBatch, atlas, offset);
		}
	}
}
