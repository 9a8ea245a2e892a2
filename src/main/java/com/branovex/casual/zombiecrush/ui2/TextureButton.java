/*
 * A scene2d Button whose drawable and hand-drawn image both come from one TextureRegion. draw
 * paints that region at 1.2 scale while pressed and at 1.0 otherwise, with no rotation.
 */
package com.branovex.casual.zombiecrush.ui2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class TextureButton extends Button{
	
	public TextureRegion region;
		
	public TextureButton(TextureRegion region){
		super(new TextureRegionDrawable(region));
		this.region = region;
		// Integer division centres the origin (a 65-pixel-wide region gives 32), so the pressed
		// scaling grows the image around its middle.
		setOriginX(region.getRegionWidth() / 2);
		setOriginY(region.getRegionHeight() / 2);
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha){
		// Lays out first so that getWidth and getHeight are current before drawing.
		validate();
		if(isPressed()){
			batch.draw(this.region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1.2f, 1.2f, 0.0F);
		}
		else{
			batch.draw(this.region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1.0F, 1.0F, 0.0F);
		}
	}
}
