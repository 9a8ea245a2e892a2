/*
 * Removes the zombie's current clockImage when the clock's fade sequence ends.
 */
package com.branovex.casual.zombiecrush.actor;

final class RemoveClockTask implements Runnable {
	final ZombieActor zombie;
	
	RemoveClockTask(ZombieActor zombie) {
		this.zombie = zombie;
    }

	@Override
	public void run() {
		zombie.clockImage.remove();
    }
}
