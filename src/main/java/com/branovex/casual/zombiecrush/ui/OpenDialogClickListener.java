/*
 * On click, hides the settings dialog, plays the button sound, runs SettingsPanel's static hide
 * step, requests garbage collection and replaces the current screen with a new GameScreen built
 * from the panel's game.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.screens.GameScreen;

final class OpenDialogClickListener extends ClickListener {

	final SettingsPanel owner;

	OpenDialogClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		owner.dialog.setVisible(false);
		GameAssets.playSound(GameAssets.buttonSound);
		SettingsPanel.executeHide();
		// System.gc() is only a hint to the JVM, and it runs before the new screen is built.
		System.gc();
		ZombieActivity.getGame().setScreen(new GameScreen(owner.game));
	}
}
