/*
 * Removes the zombie's current bonusItem when the brain's fade sequence ends.
 */
package com.branovex.casual.zombiecrush.actor;

final class RemoveBonusTask implements Runnable {
	final ZombieActor zombie;
	
	RemoveBonusTask(ZombieActor zombie) {
		this.zombie = zombie;
    }

	@Override
	public void run() {
		zombie.bonusItem.remove();
    }
}
