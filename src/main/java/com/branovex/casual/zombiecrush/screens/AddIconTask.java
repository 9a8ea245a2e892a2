/*
 * Takes a star Image from the level screen's pool, places it at (191, 535), records it in
 * starImages and plays star1Sound; ShakeEffectTask schedules it.
 */
package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.resources.GameAssets;

final class AddIconTask implements Runnable {
	final ShakeEffectTask effect;

	AddIconTask(ShakeEffectTask shakeEffectTask) {
		effect = shakeEffectTask;
	}

	public final void run() {
		effect.screen.starImage = effect.screen.starPool.obtainImage();
		effect.screen.starImage.setPosition(191.0F, 535.0F);
		effect.screen.starImages.add(effect.screen.starImage);
		GameAssets.playSound(GameAssets.star1Sound);
	}
}
