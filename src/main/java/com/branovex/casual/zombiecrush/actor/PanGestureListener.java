/*
 * Turns a pan gesture on a zombie into the drag state that ZombieActor.draw() renders as a blood
 * smear. The first pan event records the start point. Later events measure the offset from that
 * point, and once it is far enough they set dragging, angle and dragScale on the zombie. Fling
 * only logs.
 */
package com.branovex.casual.zombiecrush.actor;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class PanGestureListener extends ActorGestureListener {
	
	final ZombieActor zombie;
	
	PanGestureListener(ZombieActor zombie) {
		this.zombie = zombie;
	}
	
	@Override
	public void fling(InputEvent event, float velocityX, float velocityY,
			int button) {
		super.fling(event, velocityX, velocityY, button);
        
		Log.w("addGestureListener-----------fling","velocityX:"+velocityX+" velocityY:"+velocityY);
	}
	
	@Override
	public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
		super.pan(event, x, y, deltaX, deltaY);
		// firstPan starts true in ZombieActor and is cleared here, so only the first pan event on
		// this zombie sets the start point.
		if(zombie.firstPan) {
			zombie.firstPan = false;
			zombie.panStartX = x;
			zombie.panStartY = y;
			Log.w("addGestureListener-----------pan","X:"+x+" Y:"+y+" deltaX:"+deltaX+" deltaY:"+deltaY);
		} else {
			zombie.panDeltaX = x-zombie.panStartX;
			zombie.panDeltaY = y-zombie.panStartY;
			
			// A squared distance over 1000 means the finger has moved more than about 31.6 pixels
			// from the start; this check needs no square root.
			if(zombie.panDeltaX*zombie.panDeltaX+zombie.panDeltaY*zombie.panDeltaY>1000f) {
				if(!zombie.dragging) {
					zombie.dragging= true;
					// The arguments are (x, y), so the angle is measured from the +y axis. Offset
					// (50, 0) gives 90, stored as -90, and the angle is set only on this first
					// crossing.
					double angled = Math.atan2(zombie.panDeltaX, zombie.panDeltaY)/3.141593*180d;
					zombie.angle = (float) -angled;
					
					// Offset (30, 40) gives 2500/10000 = 0.25; any offset of 100 or more is capped
					// at 1.
					zombie.dragScale = (zombie.panDeltaX*zombie.panDeltaX+zombie.panDeltaY*zombie.panDeltaY)/10000;
					if(zombie.dragScale>1f) zombie.dragScale = 1f;
					
					Log.w("addGestureListener--------","angel: "+angled);
					Log.w("addGestureListener-----------pan","panx:"+zombie.panDeltaX+" pany:"+zombie.panDeltaY+" dragscaley"+zombie.dragScale);
					Log.w("addGestureListener-----------pan","X:"+x+" Y:"+y+" deltaX:"+deltaX+" deltaY:"+deltaY);
					
				} else {
					// Once dragging, later events only rescale the smear and leave the angle
					// unchanged.
					zombie.dragScale  = (zombie.panDeltaX*zombie.panDeltaX+zombie.panDeltaY*zombie.panDeltaY)/10000;
					if(zombie.dragScale>1f) zombie.dragScale = 1f;
					Log.w("addGestureListener-----------panelse","panx:"+zombie.panDeltaX+" pany:"+zombie.panDeltaY+" dragscaley:"+zombie.dragScale);
				}
			} else {
				Log.w("addGestureListener-----------pan","X:"+x+" Y:"+y+" deltaX:"+deltaX+" deltaY:"+deltaY);
			}
        }
	}
	
}
