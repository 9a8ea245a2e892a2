/*
 * Builds menu graphics from one shared 1 by 1 white texture. block tints it into a drawable of any
 * colour, and button wraps two such blocks, the second one darker, into a button with an optional
 * label. The screens here call button for their coloured controls.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.branovex.casual.zombiecrush.model.GameState;

/**
 * Placeholder art for the menu screens whose pictures are missing: a solid block with a word.
 */
final class MenuArt {

	/**
	 * Created on first use and then kept; every drawable shares it.
	 */
	private static Texture white;

	static Drawable block(Color color) {
		// Because the texture is made lazily, the first call must come after the graphics context
		// exists.
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			// The pixmap can be released once the texture holds its pixels.
			pixmap.dispose();
		}
		return new TextureRegionDrawable(new TextureRegion(white)).tint(color);
	}

	static Button button(String word, Color color, float x, float y, float width, float height) {
		// The pressed look scales red, green and blue by 0.7 and keeps alpha; cpy leaves the
		// shared Color constant unchanged.
		Button button = new Button(block(color), block(color.cpy().mul(0.7F, 0.7F, 0.7F, 1F)));
		if (word != null) {
			button.add(new Label(word, GameState.labelStyle));
		}
		button.setBounds(x, y, width, height);
		// Putting the origin at the centre and turning on transform let setScale grow the button
		// about its middle, as the story button's 1.1 press does.
		button.setOrigin(width / 2F, height / 2F);
		button.setTransform(true);
		return button;
	}
}
