/*
 * Handles the main menu play button: on click it plays the button sound and animates the menu away
 * before switching screens. Both buttons head to y -150 and the title to y 900 together, while the
 * panel drops 660 units over 0.3 s. A SequenceAction runs OpenLevelTask only after that drop, so
 * the screen change waits for the panel but not for the 0.5 s title move. Example: a 220-wide
 * title targets x = 240 - 110 = 130.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class PlayButtonListener extends ClickListener {
	final MainMenuScreen screen;

	PlayButtonListener(MainMenuScreen mainMenuScreen) {
		super();
		screen = mainMenuScreen;
	}

	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		MoveToAction action = new MoveToAction();
		action.setPosition(227.0F, -150.0F);
		action.setDuration(0.2F);
		screen.rightButton.addAction(action);
		MoveToAction action1 = new MoveToAction();
		action1.setPosition(37.0F, -150.0F);
		action1.setDuration(0.2F);
		screen.leftButton.addAction(action1);

		MoveToAction action2 = new MoveToAction();
		// The x target subtracts half of title.getWidth() from 240, on the same 480-wide layout the other
		// screens use.
		action2.setPosition(240.0F - screen.title.getWidth() * 0.5F, 900.0F);
		action2.setDuration(0.5F);
		screen.title.addAction(action2);
		MoveByAction action3 = new MoveByAction();
		action3.setAmountY(-660.0F);
		action3.setDuration(0.3F);
		RunnableAction action4 = new RunnableAction();
		action4.setRunnable(new OpenLevelTask(this));
		SequenceAction action5 = new SequenceAction();
		action5.addAction(action3);
		action5.addAction(action4);
		screen.panel.addAction(action5);
	}
}
