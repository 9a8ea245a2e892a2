/*
 * Plays the button sound and queues code 8 on the activity's handler for the third CashScreen buy
 * button; this listener neither checks nor updates any balance itself.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ShopItem3Listener extends ClickListener {
	private final CashScreen cashScreen;

	ShopItem3Listener(CashScreen cashScreen) {
		super();
		this.cashScreen = cashScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		ZombieActivity.instance.handler
				.sendEmptyMessage(8);
	}
}
