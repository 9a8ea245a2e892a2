/*
 * Detaches the owner's current brainGroup when run, ending the brain popup sequence.
 */
package com.branovex.casual.zombiecrush.actor;

final class BrainPopupRemover implements Runnable {
	BrainPopupRemover( MovingActor actor ) {
		owner = actor;
	}

	@Override
	public final void run() {
		owner.brainGroup.remove();
	}
	
	final MovingActor owner;
}
