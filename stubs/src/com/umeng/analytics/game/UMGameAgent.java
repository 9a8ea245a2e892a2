// Stand-in for Umeng's game analytics (the real SDK is not to be had here): records nothing.
package com.umeng.analytics.game;

public final class UMGameAgent {

	public static void startLevel(String level) {
	}
}
