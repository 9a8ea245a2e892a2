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

	/**
	 * The move amounts -10, +15, -5 and 0 sum to zero, so the shake ends where it began.
	 */
	public final void run() {
		MoveByAction action = new MoveByAction();
		action.g(0.05F);
		action.d(-10.0F);
		MoveByAction action1 = new MoveByAction();
		action1.g(0.05F);
		action1.d(15.0F);
		MoveByAction action2 = new MoveByAction();
		action2.g(0.03F);
		action2.d(-5.0F);
		MoveByAction action3 = new MoveByAction();
		action3.g(0.15F);
		action3.d(0.0F);
		RunnableAction action4 = new RunnableAction();
		action4.a(new SpawnCardTask(this));
		SequenceAction action5 = new SequenceAction();
		action5.a(action);
		action5.a(action1);
		action5.a(action2);
		action5.a(action3);
		// SpawnCardTask runs only after the whole shake, while the first star icon arrives after a
		// 0.04 delay running in parallel.
		action5.a(action4);
		RunnableAction action6 = new RunnableAction();
		action6.a(new AddIconTask(this));
		DelayAction action7 = new DelayAction();
		action7.b(0.04F);
		SequenceAction action8 = new SequenceAction();
		action8.a(action7);
		action8.a(action6);
		ParallelAction action9 = new ParallelAction();
		action9.a(action5);
		action9.a(action8);
		screen.resultPanel.a(action9);
	}
}
