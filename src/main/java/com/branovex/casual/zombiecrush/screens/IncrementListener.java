/*
 * Advances the select screen one page on each click, sliding pageGroup 330 units left over 0.3 s,
 * the mirror of DecrementListener. page never passes 10. Any page above 0 shows the prev button,
 * and page 10 hides next. Example: page 9 becomes 10, which hides next.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class IncrementListener extends ClickListener {
	final SelectScreen screen;

	IncrementListener(SelectScreen selectScreen) {
		super();
		screen = selectScreen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		if (screen.page < 10) {
			screen.page++;
		}
		if (screen.page > 0)
			screen.prevButton.setVisible(true);
		if (screen.page == 10)
			screen.nextButton.setVisible(false);
		MoveByAction action = new MoveByAction();
		action.setDuration(0.3F);
		action.setAmountX(-330.0F);
		screen.pageGroup.addAction(action);
	}
}
