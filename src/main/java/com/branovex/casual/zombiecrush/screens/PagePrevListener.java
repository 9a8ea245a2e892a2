package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class PagePrevListener extends ClickListener {
	private final LevelSelectScreen2 page;

	PagePrevListener(LevelSelectScreen2 page) {
		super();
		this.page = page;
	}

	@Override
	public void a(float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);

		page.currentPage--;
		if (page.currentPage < 2) {
			page.nextButton.a(true);
		} else {
			page.nextButton.a(false);
		}
		if (page.currentPage > 0) {
			page.prevButton.a(true);
		} else {
			page.prevButton.a(false);
		}

		MoveByAction actionMove = new MoveByAction();
		actionMove.setDuration(0.3f);
		actionMove
				.setAmountX(480.0f);

		page.pagesGroup.addAction(actionMove);
	}
}
