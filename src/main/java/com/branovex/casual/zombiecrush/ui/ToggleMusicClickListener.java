/*
 * Flips the music setting when its label in the pause panel is clicked, playing the click sound
 * first.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class ToggleMusicClickListener extends ClickListener {

	final SettingsPanel owner;

	ToggleMusicClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		// Toggles music from the static musicOn field, then reads that field again. The mark
		// receives the inverse of the new value.
		GameSettings.getInstance().setMusicOn(!GameSettings.musicOn);
		// Example: with music on, one click stores false, so the else branch shows the mark; a
		// second click hides it again.
		if (GameSettings.musicOn)
			owner.musicMark.setVisible(false);
		else
			owner.musicMark.setVisible(true);
	}
}
