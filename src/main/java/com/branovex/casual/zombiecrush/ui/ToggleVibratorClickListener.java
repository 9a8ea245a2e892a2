/*
 * Flips the vibration setting when its label in the pause panel is clicked, playing the click
 * sound first.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class ToggleVibratorClickListener extends ClickListener {

	final SettingsPanel owner;

	ToggleVibratorClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		// Flips the vibrator flag, then reads it back. The mark is hidden when vibration is on
		// and shown when off.
		GameSettings.getInstance().setVibrator(!GameSettings.getInstance().isVibratorOn());
		// Both the flip and this test go through isVibratorOn, so the mark follows whatever value
		// setVibrator stored, not the value that was requested.
		if (GameSettings.getInstance().isVibratorOn())
			owner.vibratorMark.setVisible(false);
		else
			owner.vibratorMark.setVisible(true);
	}
}
