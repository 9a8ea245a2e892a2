package com.branovex.casual.zombiecrush.model;

/**
 * Spawn record with no setters, so its values are fixed once built.
 */
public final class ZombieSpawn {
	private ZombieType zombieType;
	private float y, x, width, height;

	/**
	 * Argument order is x, width, y, height; all are floats, so swapping y and width still
	 * compiles.
	 */
	public ZombieSpawn(ZombieType type, float x, float width, float y,
			float height) {
		zombieType = type;
		this.y = y;
		this.width = width;
		this.x = x;
		this.height = height;
	}

	public final float getY() {
		return y;
	}

	public final float getX() {
		return x;
	}

	public final float getWidth() {
		return width;
	}

	public final float getHeight() {
		return height;
	}

	public final ZombieType getZombieType() {
		return zombieType;
	}
}
