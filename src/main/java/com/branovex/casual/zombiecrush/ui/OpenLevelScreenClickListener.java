/*
 * Leaves play from the settings panel: plays the button sound, hides the panel, stops the game
 * music, picks a new screen from GameState.gameMode and then starts the main menu music.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.screens.MapScreen;
import com.branovex.casual.zombiecrush.screens.ModeSelectScreen;
import com.branovex.casual.zombiecrush.model.GameState;

final class OpenLevelScreenClickListener extends ClickListener {

	final SettingsPanel owner;

	OpenLevelScreenClickListener(SettingsPanel settingspanel) {
		owner = settingspanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		SettingsPanel.executeHide();
		GameAssets.stopMusic(GameAssets.gameMusic);
		// Only gameMode 101, 102 and 103 change screens, and 101 and 102 share mode select.
		// Other values keep the screen but still switch music.
		if (GameState.gameMode == 103) {
			// For example, gameMode 103 builds a new MapScreen from the panel's game.
			ZombieActivity.getGame().setScreen(new MapScreen(owner.game));
		} else if (GameState.gameMode == 101) {
			ZombieActivity.getGame().setScreen(new ModeSelectScreen(owner.game));
		} else if (GameState.gameMode == 102) {
			ZombieActivity.getGame().setScreen(new ModeSelectScreen(owner.game));
		}
		// gameMusic is stopped both before and after the screen choice, so it is off whichever
		// branch runs, before the menu music starts.
		GameAssets.stopMusic(GameAssets.gameMusic);
		GameAssets.playMusic(GameAssets.mainMenuMusic, true);
	}
}
