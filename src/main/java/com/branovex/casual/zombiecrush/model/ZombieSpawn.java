package com.branovex.casual.zombiecrush.model;

/**
 * Spawn record with no setters, so its values are fixed once built.
 */
public final class ZombieSpawn {
	private ZombieType zombieType;
	private float spawnX, velocityX, velocityY, delay;

	/**
	 * Argument order is velocityX, velocityY, spawnX, delay; all are floats, so swapping
	 * velocityY and spawnX still compiles.
	 */
	public ZombieSpawn(ZombieType type, float velocityX, float velocityY, float spawnX,
			float delay) {
		zombieType = type;
		this.spawnX = spawnX;
		this.velocityY = velocityY;
		this.velocityX = velocityX;
		this.delay = delay;
	}

	public final float getSpawnX() {
		return spawnX;
	}

	public final float getVelocityX() {
		return velocityX;
	}

	public final float getVelocityY() {
		return velocityY;
	}

	public final float getDelay() {
		return delay;
	}

	public final ZombieType getZombieType() {
		return zombieType;
	}
}
