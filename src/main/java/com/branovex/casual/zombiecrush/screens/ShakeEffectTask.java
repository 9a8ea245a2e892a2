/*
 * Shakes the level screen's result panel and then chains the next star. One sequence moves the
 * panel -10, +15 and -5 in x, which sums to zero so the panel ends where it began. It then makes a
 * zero-distance 0.15 s move that only delays SpawnCardTask until 0.05 + 0.05 + 0.03 + 0.15 = 0.28
 * s. A parallel branch waits 0.04 s and runs AddIconTask, so the star icon and its sound land
 * during the first jolt instead of after the shake.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

final class ShakeEffectTask implements Runnable {
	final LevelScreen screen;

	ShakeEffectTask(LevelScreen levelScreen) {
		screen = levelScreen;
	}

	public final void run() {
		MoveByAction action = new MoveByAction();
		action.setDuration(0.05F);
		action.setAmountX(-10.0F);
		MoveByAction action1 = new MoveByAction();
		action1.setDuration(0.05F);
		action1.setAmountX(15.0F);
		MoveByAction action2 = new MoveByAction();
		action2.setDuration(0.03F);
		action2.setAmountX(-5.0F);
		MoveByAction action3 = new MoveByAction();
		action3.setDuration(0.15F);
		action3.setAmountX(0.0F);
		RunnableAction action4 = new RunnableAction();
		action4.setRunnable(new SpawnCardTask(this));
		SequenceAction action5 = new SequenceAction();
		action5.addAction(action);
		action5.addAction(action1);
		action5.addAction(action2);
		action5.addAction(action3);
		action5.addAction(action4);
		RunnableAction action6 = new RunnableAction();
		action6.setRunnable(new AddIconTask(this));
		DelayAction action7 = new DelayAction();
		action7.setDuration(0.04F);
		SequenceAction action8 = new SequenceAction();
		action8.addAction(action7);
		action8.addAction(action6);
		ParallelAction action9 = new ParallelAction();
		action9.addAction(action5);
		action9.addAction(action8);
		screen.resultPanel.addAction(action9);
	}
}
