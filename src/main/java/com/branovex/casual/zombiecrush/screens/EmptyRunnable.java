/*
 * Does nothing when run. ShakeAnimationRunnable uses it as the final step of its shake sequence.
 */
package com.branovex.casual.zombiecrush.screens;

final class EmptyRunnable implements Runnable {
    final ShakeAnimationRunnable outer;

    EmptyRunnable(ShakeAnimationRunnable shake) {
        outer = shake;
    }

    public final void run() {
    }
}
