/*
 * On click, plays the button sound, runs SettingsPanel's static hide step and then replaces the
 * current screen with a new ShopScreen.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.screens.ShopScreen;

final class OpenShopClickListener extends ClickListener {

	final SettingsPanel owner;

	OpenShopClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		SettingsPanel.executeHide();
		// The panel's game is read at click time, not when the listener is built.
		ZombieActivity.getGame().setScreen(new ShopScreen(owner.game));
	}
}
