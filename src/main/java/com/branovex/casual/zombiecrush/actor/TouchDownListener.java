/*
 * Records press state on the owning MovingActor: touch down sets touchPressed, or touchPressedAlt
 * in alt mode, and calls onPressChanged(true); touch up clears both flags without a matching
 * callback.
 */
package com.branovex.casual.zombiecrush.actor;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TouchDownListener extends InputListener {
	TouchDownListener( MovingActor actor ) {
		owner = actor;
	}

	@Override
	public final void exit( InputEvent event, float x, float y, int pointer, Actor toActor ) {
		super.exit(event, x, y, pointer, toActor);
	}
	
	@Override
	public final boolean touchDown( InputEvent event, float x, float y, int pointer, int button ) {
    	Log.w("TouchEvent--------********------------touchDown", "x  "+ x+ "     " + this.toString());
    	
            // Alt mode sets only touchPressedAlt; touchUp clears both.
            if( owner.altMode )
                owner.touchPressedAlt = true;
            else 
                owner.touchPressed = true;
            // Notify subclasses.
            owner.onPressChanged(true);
            // Returning true claims the touch, so touchUp is delivered to this listener.
            return true;    		
    }
	
	@Override
	public final void touchUp( InputEvent event, float x, float y, int pointer, int button ) {
            owner.touchPressed = false;
            owner.touchPressedAlt = false;
    }	
	
	final MovingActor owner;
}
