/*
 * Detaches the owner's current clockGroup when run, ending the clock popup sequence.
 */
package com.branovex.casual.zombiecrush.actor;

final class ClockPopupRemover implements Runnable {
	ClockPopupRemover( MovingActor actor ) {
		owner = actor;
	}

	@Override
	public final void run() {
		owner.clockGroup.remove();
	}
	
	final MovingActor owner;
}
