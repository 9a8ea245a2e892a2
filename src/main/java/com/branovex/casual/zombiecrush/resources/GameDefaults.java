/*
 * Public static defaults; GameSettings reads initialStrength as the starting mine, meat and
 * lightning strength.
 */
package com.branovex.casual.zombiecrush.resources;

/**
 * Game constants and configurations.
 *
 */
public final class GameDefaults {

    public static int initialStrength = 3;
    
    public static String defaultChannel = "1";
	
}
