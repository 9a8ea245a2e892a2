/*
 * Ends the large shake: it shows the third star only when starCount exceeds 2.
 */
package com.branovex.casual.zombiecrush.screens;

final class SpawnExtraTask implements Runnable {
	final ShakeLargeEffectTask effect;

	SpawnExtraTask(ShakeLargeEffectTask shakeLargeEffectTask) {
		effect = shakeLargeEffectTask;
	}

	public final void run() {
		if (effect.screen.starCount > 2)
			LevelScreen.showThirdStar(effect.screen);
	}
}
