/*
 * Builds the continue panel: a hidden group of three clickable labels over a gray backing. It is
 * added to the ControlStage at construction and shown through showContinue. Each label's listener
 * settles the run's flags before the panel's choice is carried out.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.model.GameState;

/**
 * The panel of a failed run: continue for 20 brains, option 1 (the revive pack offer, message 4)
 * or option 0 (give up and see the result).
 */
public final class ModeSelectPanel {
	final ControlStage stage;
	final Group panel = new Group();

	ModeSelectPanel(ControlStage stage) {
		this.stage = stage;
		panel.addActor(new Image(ControlStage.placeholder(320, 300, Color.DARK_GRAY)));
		// Label y values 220, 130 and 40 are relative to this group and lie inside the 300-high
		// backing.
		panel.setPosition(80, 250);
		button("continue 20", 220, new BuyItemClickListener(this));
		button("revive pack", 130, new RevivePackClickListener(this));
		button("give up", 40, new GiveUpClickListener(this));
		panel.setVisible(false);
		stage.addActor(panel);
	}

	private void button(String text, float y, ClickListener listener) {
		Label label = new Label(text, GameState.labelStyle);
		label.setPosition(40, y);
		label.addListener(listener);
		panel.addActor(label);
	}

	/**
	 * Always hides the panel first. Option 1 sends message 4 through the activity's handler. Any
	 * other value, including 0 from give up, posts OpenResultScreenRunnable, so the screen change
	 * runs after the current input event.
	 */
	static void selectOption(ModeSelectPanel panel, int option) {
		panel.panel.setVisible(false);
		if (option == 1) panel.stage.activity.handler.sendEmptyMessage(4);
		else Gdx.app.postRunnable(new OpenResultScreenRunnable(panel.stage));
	}
}
