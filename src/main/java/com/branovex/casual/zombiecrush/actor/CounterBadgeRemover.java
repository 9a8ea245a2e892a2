/*
 * Runs after the combo badge animation: it detaches the owner's badgeGroup and returns its image
 * and label to the ControlStage pools.
 */
package com.branovex.casual.zombiecrush.actor;

import com.branovex.casual.zombiecrush.ui.ControlStage;

final class CounterBadgeRemover implements Runnable {
	CounterBadgeRemover( MovingActor actor ) {
		owner = actor;
	}

	@Override
	public final void run() {
		owner.badgeGroup.remove();
		ControlStage.imagePool.freeImage(owner.badgeImage);
		ControlStage.labelPool.free(owner.badgeLabel);
	}
	
	final MovingActor owner;
}
