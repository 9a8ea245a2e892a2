/*
 * Lists the fifteen kinds a ZombieSpawn can carry; each spawn names exactly one.
 */
package com.branovex.casual.zombiecrush.model;

public enum ZombieType {
	ZOMBIE_1,
	ZOMBIE_2,
	ZOMBIE_MONOEYE,
	ZOMBIE_GREEN,
	ZOMBIE_GREEN_2,
	ZOMBIE_GREEN_MONOEYE,
	ZOMBIE_PURPLE,
	ZOMBIE_PURPLE_2,
	ZOMBIE_PURPLE_MONOEYE,
	DOG,
	DIGGER,
	TELEPORT_ZOMBIE,
	MOM,
	FAT,
	SURVIVOR
}
