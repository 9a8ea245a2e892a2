/*
 * Attaches a one-shot action tree to LevelScreen's resultPanel, and each run adds a fresh tree.
 * The star step goes through AddItemRunnable, which reads starPool and starImages from the same
 * LevelScreen.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Shakes outer.resultPanel and, a little after the shake starts, adds a star. Both branches run side by
 * side in one ParallelAction.
 */
final class ShakeAnimationRunnable implements Runnable
{
    final LevelScreen outer;

    ShakeAnimationRunnable(LevelScreen screen)
    {
        outer = screen;
    }

    public final void run()
    {
        // The values passed to setAmountX add up to zero (-10 + 15 - 5 + 0). Those passed to setDuration add up to
        // 0.28.
        MoveByAction moveByAction = new MoveByAction();
        // The first three moves jolt the panel left 10, right 15 and left 5, leaving x offsets of
        // -10, +5 and 0, so the panel ends where it started. The fourth move is by 0 for 0.15
        // seconds and only holds the panel still before the empty runnable ends the sequence.
        moveByAction.setDuration(0.05F);
        moveByAction.setAmountX(-10F);
        MoveByAction moveByAction1 = new MoveByAction();
        moveByAction1.setDuration(0.05F);
        moveByAction1.setAmountX(15F);
        MoveByAction moveByAction2 = new MoveByAction();
        moveByAction2.setDuration(0.03F);
        moveByAction2.setAmountX(-5F);
        MoveByAction moveByAction3 = new MoveByAction();
        moveByAction3.setDuration(0.15F);
        moveByAction3.setAmountX(0.0F);
        RunnableAction runnableAction = new RunnableAction();
        runnableAction.setRunnable(new EmptyRunnable(this));
        SequenceAction sequenceAction = new SequenceAction();
        sequenceAction.addAction(moveByAction);
        sequenceAction.addAction(moveByAction1);
        sequenceAction.addAction(moveByAction2);
        sequenceAction.addAction(moveByAction3);
        sequenceAction.addAction(runnableAction);
        RunnableAction runnableAction1 = new RunnableAction();
        runnableAction1.setRunnable(new AddItemRunnable(this));
        // The star branch waits 0.04 seconds, so the star is added during the first move (0 to
        // 0.05 s) rather than after the shake. The ParallelAction finishes when both branches are
        // done, at 0.28 seconds.
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(0.04F);
        SequenceAction sequenceAction1 = new SequenceAction();
        sequenceAction1.addAction(delayAction);
        sequenceAction1.addAction(runnableAction1);
        // Both sequences start on the same frame. resultPanel must not be null when run is called.
        ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(sequenceAction);
        parallelAction.addAction(sequenceAction1);
        outer.resultPanel.addAction(parallelAction);
    }
}
