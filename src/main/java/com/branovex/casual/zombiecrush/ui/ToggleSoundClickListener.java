/*
 * Flips the sound setting when its label in the pause panel is clicked. The click sound plays
 * before the flip, so it still uses the old setting.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class ToggleSoundClickListener extends ClickListener {

	final SettingsPanel owner;

	ToggleSoundClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		// Toggles sound from the static soundOn field, then reads that field again. The mark
		// receives the inverse of the new value.
		GameSettings.getInstance().setSoundOn(!GameSettings.soundOn);
		// Example: with sound off and the mark showing, a click stores true and the first branch
		// hides the mark.
		if (GameSettings.soundOn)
			owner.soundMark.setVisible(false);
		else
			owner.soundMark.setVisible(true);
	}
}
