/*
 * Recycles Image actors that all show one texture region through a libGDX Pool, starting at
 * capacity 10 and keeping at most 20 free. obtainImage and freeImage add the Image casts that the
 * raw Pool lacks.
 */
package com.branovex.casual.zombiecrush.pool;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;

public final class ImagePool extends Pool {
	TextureRegion region;

	@Override
	protected final Object newObject() {
		return new Image(region);
	}

	public ImagePool(TextureRegion textureRegion) {
		super(10, 20);
		region = textureRegion;
	}

	public final void freeImage(Image object) {
		super.free(object);
	}

	@Override
	public final void free(Object object) {
		super.free((Image) object);
	}

	public final Image obtainImage() {
		return (Image) super.obtain();
	}
}
