/*
 * Hides the settings panel's dialog and plays the button sound on click, without changing screens
 * or game state.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class HidePanelClickListener extends ClickListener {

	final SettingsPanel owner;

	HidePanelClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Only visibility changes here; the dialog stays on the stage.
		owner.dialog.setVisible(false);
		GameAssets.playSound(GameAssets.buttonSound);
	}
}
