/*
 * Takes a star Image from the level screen's pool, places it at (261, 535), records it in
 * starImages and plays star2Sound; ShakeLargeEffectTask schedules it.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.resources.GameAssets;

final class AddExtraIconTask implements Runnable {
	final ShakeLargeEffectTask effect;

	AddExtraIconTask(ShakeLargeEffectTask shakeLargeEffectTask) {
		effect = shakeLargeEffectTask;
	}

	public final void run() {
		effect.screen.starImage = effect.screen.starPool.obtainImage();
		effect.screen.starImage.setPosition(261.0F, 535.0F);
		effect.screen.starImages.add(effect.screen.starImage);
		GameAssets.playSound(GameAssets.star2Sound);
	}
}
