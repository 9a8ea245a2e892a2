package com.branovex.casual.zombiecrush.ui2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class TextureButton extends Button{
	
	public TextureRegion region;
		
	public TextureButton(TextureRegion region){
		super(new TextureRegionDrawable(region));
		this.region = region;
		f(region.o() / 2);
		g(region.p() / 2);
	}
	
	@Override
	public final void a(SpriteBatch batch, float parentAlpha){
		c_();
		if(g.b()){
			batch.a(this.region, g(), h(), m(), n(), i(), j(), 1.2f, 1.2f, 0.0F);
		}
		else{
			batch.a(this.region, g(), h(), m(), n(), i(), j(), 1.0F, 1.0F, 0.0F);
		}
	}
}
