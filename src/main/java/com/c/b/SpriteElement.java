/*
 * Draws one atlas region stretched over four free corners instead of an axis-aligned rectangle, so
 * rotated parts can be drawn. draw looks the region up by name on every call and fills a shared
 * vertex buffer with position, batch colour and texture coordinates for each corner. It then
 * passes the buffer to the Batch; the offset moves the whole quad.
 */
package com.c.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One part of a key: the atlas region it draws, stretched over its quad.
 */
public final class SpriteElement {
	/**
	 * Four corners of five floats each (x, y, packed colour, u, v). The buffer is static and
	 * refilled on every draw, so draw calls must not overlap.
	 */
	private static final float[] vertices = new float[20];

	public String region;
	public Quad quad;
	public boolean visible = true;

	public SpriteElement(String region, Quad quad) {
		this.region = region;
		this.quad = quad;
	}

	public final void draw(Batch spriteBatch, TextureAtlas atlas,
			Vector2 offset) {
		if (!this.visible) {
			return;
		}
		// findRegion returns null for an unknown name, and the getU call below then fails, so
		// region must name a region in the atlas.
		TextureRegion r = atlas.findRegion(this.region);
		// Uses the batch's packed colour, so every part takes the current tint and alpha of the
		// batch.
		float color = spriteBatch.getPackedColor();
		// corners in SpriteBatch order: bottom left, top left, top right, bottom right
		vertex(0, this.quad.x1 + offset.x, this.quad.y1 + offset.y, color, r.getU(), r.getV2());
		vertex(5, this.quad.x2 + offset.x, this.quad.y2 + offset.y, color, r.getU(), r.getV());
		vertex(10, this.quad.x3 + offset.x, this.quad.y3 + offset.y, color, r.getU2(), r.getV());
		vertex(15, this.quad.x4 + offset.x, this.quad.y4 + offset.y, color, r.getU2(), r.getV2());
		// Corner 1 gets (u, v2) because v2 is the bottom edge of a libGDX region and corner 1 is
		// the bottom-left corner.
		spriteBatch.draw(r.getTexture(), vertices, 0, 20);
	}

	private static void vertex(int i, float x, float y, float color, float u, float v) {
		vertices[i] = x;
		vertices[i + 1] = y;
		vertices[i + 2] = color;
		vertices[i + 3] = u;
		vertices[i + 4] = v;
	}
}
