/*
 * Ends the first shake: it shows the second star only when starCount exceeds 1.
 */
package com.branovex.casual.zombiecrush.screens;

final class SpawnCardTask implements Runnable {
	final ShakeEffectTask effect;

	SpawnCardTask(ShakeEffectTask shakeEffectTask) {
		effect = shakeEffectTask;
	}

	public final void run() {
		if (effect.screen.starCount > 1)
			LevelScreen.showSecondStar(effect.screen);
	}
}
