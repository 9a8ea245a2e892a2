/*
 * Moves MapScreen one page forward by incrementing currentPage, setting the arrow visibility for
 * pages 0 to 2 and sliding the page strip left one 480-wide screen over 0.3 seconds.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class PageNextListener extends ClickListener {
	private final MapScreen page;

	PageNextListener(MapScreen page) {
		super();
		this.page = page;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);

		page.currentPage++;
		// Moving from page 1 to 2 hides nextButton, which is what stops further increments, since
		// this method applies no upper bound itself.
		if (page.currentPage < 2) {
			page.nextButton.setVisible(true);
		} else {
			page.nextButton.setVisible(false);
		}
		if (page.currentPage > 0) {
			page.prevButton.setVisible(true);
		} else {
			page.prevButton.setVisible(false);
		}

		MoveByAction actionMove = new MoveByAction();
		actionMove.setDuration(0.3f);
		actionMove
				.setAmountX(-480.0f);

		page.pagesGroup.addAction(actionMove);
	}
}
