package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class RunOnFinishAction extends RunnableAction {

	final ControlStage owner;

	RunOnFinishAction(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final void run() {
		// It carries no runnable of its own: it only removes fadingPopup.
		owner.fadingPopup.remove();
	}
}
