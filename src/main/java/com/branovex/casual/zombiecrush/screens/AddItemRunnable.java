package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.resources.GameAssets;

final class AddItemRunnable implements Runnable {
    final ShakeAnimationRunnable outer;

    AddItemRunnable(ShakeAnimationRunnable shakeanimationrunnable) {
        outer = shakeanimationrunnable;
    }

    /**
     * Each run replaces outer.outer.star with a new one from starSource. starList keeps every star
     * added, so repeated shakes add more stars.
     */
    public final void run() {
        LevelScreen levelscreen = outer.outer;
        levelscreen.star = outer.outer.starSource.a();
        levelscreen = outer.outer;
        float f = 331F;
        // The same fixed pair, 331 and 535, is passed on every run.
        levelscreen.star.a(f, 535F);
        levelscreen = outer.outer;
        levelscreen.starList.add(levelscreen.star);
        GameAssets.playSound(GameAssets.star3Sound);
    }
}
