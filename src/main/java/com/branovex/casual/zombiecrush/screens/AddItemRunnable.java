package com.branovex.casual.zombiecrush.screens;

import com.branovex.casual.zombiecrush.resources.GameAssets;

final class AddItemRunnable implements Runnable {
    final ShakeAnimationRunnable outer;

    AddItemRunnable(ShakeAnimationRunnable shake) {
        outer = shake;
    }

    /**
     * Each run replaces outer.outer.starImage with a new one from starPool. starImages keeps every star
     * added, so repeated shakes add more stars.
     */
    public final void run() {
        outer.outer.starImage = outer.outer.starPool.obtainImage();
        outer.outer.starImage.setPosition(331F, 535F);
        outer.outer.starImages.add(outer.outer.starImage);
        GameAssets.playSound(GameAssets.star3Sound);
    }
}
