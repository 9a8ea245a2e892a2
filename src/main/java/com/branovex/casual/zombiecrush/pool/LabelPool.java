/*
 * Recycles Label actors that share one style through a libGDX Pool; each new Label starts with
 * empty text, and at most 20 are kept free.
 */
package com.branovex.casual.zombiecrush.pool;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Pool;

public final class LabelPool extends Pool {
	LabelStyle style;

	@Override
	protected final Object newObject() {
		return new Label("", style);
	}

	public LabelPool(LabelStyle style) {
		super(10, 20);
		this.style = style;
	}
}
