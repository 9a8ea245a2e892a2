package com.branovex.casual.zombiecrush.actor;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class FatZombieTouchListener extends ActorGestureListener {
	final FatZombie owner;
	FatZombieTouchListener(final FatZombie owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void tap(final InputEvent event, final float x, final float y, final int count, final int button) {
		super.tap(event, x, y, count, button);
	}

	@Override
	public final boolean longPress(final Actor actor, final float x, final float y) {
		Log.w("FatZombie-------------longPress", "x:" + x + " Y:" + y);
		// Sets only longPressed; touched is left as is, so no new head-explode start is triggered.
		owner.longPressed = true;
		return super.longPress(actor, x, y);
	}

	@Override
	public final void pan(final InputEvent event, final float x, final float y, final float deltaX, final float deltaY) {
		super.pan(event, x, y, deltaX, deltaY);
	}

	@Override
	public final void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// Sets both flags; FatZombie.draw clears touched when it starts the head-explode sprite.
		owner.longPressed = true;
		owner.touched = true;
		Log.w("FatZombie-------------touchDown", "x:" + x + " Y:" + y + " pointer:" + pointer + " button:" + button);
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// Clearing longPressed before the head-explode sprite finishes makes draw fall back to normalBody,
		// so onPressChanged is not reached.
		owner.longPressed = false;
		Log.w("FatZombie-------------touchUp", "x:" + x + " Y:" + y + " pointer:" + pointer + " button:" + button);
		super.touchUp(event, x, y, pointer, button);
	}
}
