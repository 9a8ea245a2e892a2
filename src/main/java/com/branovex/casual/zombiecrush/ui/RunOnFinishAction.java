package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class RunOnFinishAction extends RunnableAction {

	final ControlStage owner;

	RunOnFinishAction(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final void c() {
		// The inherited c() runs first, then pauseMenu.a().
		super.c();
		owner.pauseMenu.a();
	}
}
