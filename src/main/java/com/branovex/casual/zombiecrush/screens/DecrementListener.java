/*
 * Steps the select screen back one page on each click, sliding pageGroup 330 units right over 0.3
 * s. page never drops below 0. Any page below 10 shows the next button, and page 0 hides prev.
 * Example: page 3 becomes 2, and both buttons stay visible.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class DecrementListener extends ClickListener {
	final SelectScreen screen;

	DecrementListener(SelectScreen selectScreen) {
		super();
		screen = selectScreen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		if (screen.page > 0) {
			screen.page--;
		}
		if (screen.page < 10) {
			screen.nextButton.setVisible(true);
		}
		if (screen.page == 0)
			screen.prevButton.setVisible(false);
		MoveByAction action = new MoveByAction();
		action.setDuration(0.3F);
		action.setAmountX(330.0F);
		screen.pageGroup.addAction(action);
	}
}
