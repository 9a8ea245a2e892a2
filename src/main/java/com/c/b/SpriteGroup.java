/*
 * One key of an AnimationTrack: SpriteElement children drawn together, with endFrame telling the
 * track when to move on to the next key.
 */
package com.c.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import java.util.Iterator;
import java.util.LinkedList;

public final class SpriteGroup {
	public LinkedList<SpriteElement> children;
	public float endFrame = 0;
	public float startFrame = 0;

	public SpriteGroup(float startFrame, float endFrame) {
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.children = new LinkedList<SpriteElement>();
	}

	public final void draw(Batch spriteBatch, TextureAtlas atlas,
			Vector2 offset) {
		// Children are drawn in list order with the same offset, so later elements are drawn
		// after, and over, earlier ones.
		Iterator<SpriteElement> iterator = this.children.iterator();
		while (iterator.hasNext()) {
			iterator.next().draw(spriteBatch, atlas, offset);
		}
	}
}
