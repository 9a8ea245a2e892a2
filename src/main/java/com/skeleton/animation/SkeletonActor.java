/*
 * Wraps the SkeletonSprite produced by one load, together with the box that its key rectangles
 * cover, and edits that sprite's key data in place. Copies made from data share its key arrays and
 * SpriteElements, so replaceRegion and hidePart also change copies that already exist. setAtlas
 * changes only data, and a copy takes the atlas when it is built.
 */
package com.skeleton.animation;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.c.b.AnimationTrack;
import com.c.b.SpriteElement;
import com.c.b.SpriteGroup;
import com.skeletal.render.SkeletonSprite;

/**
 * A loaded skeleton: its data, which the actors play through their own SkeletonSprites, and its
 * extents in skeleton coordinates (y up).
 */
public final class SkeletonActor {
	public final SkeletonSprite data;
	/** The skeleton's own sprite, the same object as data. */
	public final SkeletonSprite animation;
	/**
	 * The minimum and maximum over all unrotated key boxes; a load with no keys leaves left and
	 * bottom at Float.MAX_VALUE and right and top at -Float.MAX_VALUE.
	 */
	public final float left, bottom, right, top;

	public SkeletonActor(SkeletonSprite data, float left, float bottom, float right, float top) {
		this.data = data;
		this.animation = data;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.top = top;
	}

	/** Binds the atlas the parts' regions are looked up in; sprites made afterwards take it. */
	public void setAtlas(TextureAtlas atlas) {
		this.data.atlas = atlas;
	}

	/** Every part drawing region from draws region to instead. */
	public void replaceRegion(String from, String to) {
		for (int i = 0; i < this.data.trackCount; i++) {
			for (SpriteGroup key : this.data.tracks[i].keys) {
				for (SpriteElement element : key.children) {
					// Names must match exactly; every matching element in every key of every track
					// is changed.
					if (element.region.equals(from)) {
						element.region = to;
					}
				}
			}
		}
	}

	/** The part named part is no longer drawn. */
	public void hidePart(String part) {
		for (int i = 0; i < this.data.trackCount; i++) {
			AnimationTrack track = this.data.tracks[i];
			// Every track with this name is matched, so parts that share a name are all hidden.
			if (track.name.equals(part)) {
				for (SpriteGroup key : track.keys) {
					for (SpriteElement element : key.children) {
						element.visible = false;
					}
				}
			}
		}
	}

	/** Nothing to free: the atlases belong to the AssetManager. */
	public static void release() {
	}
}
