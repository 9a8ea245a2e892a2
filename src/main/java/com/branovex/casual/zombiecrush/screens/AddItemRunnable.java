package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.resources.GameAssets;

final class AddItemRunnable implements Runnable {
    final ShakeAnimationRunnable outer;

    AddItemRunnable(ShakeAnimationRunnable shakeanimationrunnable) {
        outer = shakeanimationrunnable;
    }

    /**
     * Each run replaces outer.outer.starImage with a new one from starPool. starImages keeps every star
     * added, so repeated shakes add more stars.
     */
    public final void run() {
        LevelScreen levelscreen = outer.outer;
        levelscreen.starImage = outer.outer.starPool.obtainImage();
        levelscreen = outer.outer;
        float f = 331F;
        // The same fixed pair, 331 and 535, is passed on every run.
        levelscreen.starImage.setPosition(f, 535F);
        levelscreen = outer.outer;
        levelscreen.starImages.add(levelscreen.starImage);
        GameAssets.playSound(GameAssets.star3Sound);
    }
}
