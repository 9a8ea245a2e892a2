/*
 * Receives purchase results and applies them to the game state. When tag is 1, the code string
 * decides how many resources GameSettings.addStrengths adds and which screen is refreshed, and
 * codes 3 and 5 change nothing. For any other tag, only code 4 acts: it returns to the map screen
 * with menu music.
 */
package com.branovex.casual.zombiecrush;

import com.badlogic.gdx.Screen;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.GameScreen;
import com.branovex.casual.zombiecrush.screens.MapScreen;
import com.wap3.sdk.pay.PayCallback;

final class PayResultListener implements PayCallback {

	final ZombieActivity activity;

	PayResultListener(ZombieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPayResult(int tag, String code) {
		// Results that arrive while the activity is finishing are dropped, so nothing is credited
		// then.
		if (this.activity.isFinishing()) {
			return;
		}

		if (1 == tag) {
			GameSettings setting = GameSettings.getInstance();
			if ("1".equals(code)) {
				// Code 1 also marks the gift as claimed and refreshes the HUD item counts, but the
				// refresh happens only while a GameScreen is current.
				setting.addStrengths(100, 6, 5, 4);
				setting.markGiftClaimed();
				if (ZombieActivity.game != null) {
					Screen screen = ZombieActivity.game.getScreen();
					if ((screen != null) && ((screen instanceof GameScreen))) {
						((GameScreen) screen).getHud().refreshItems();
					}
				}
			} else if ("2".equals(code)) {
				setting.addStrengths(10, 8, 8, 8);
			} else if ("3".equals(code)) {
			} else if ("4".equals(code)) {
				// Code 4 adds 180 in the first slot and revives the player if a GameScreen is
				// showing.
				setting.addStrengths(180, 0, 0, 0);
				if (ZombieActivity.game != null) {
					Screen screen = ZombieActivity.game.getScreen();
					if ((screen != null) && ((screen instanceof GameScreen))) {
						((GameScreen) screen).revive();
					}
				}
			} else if ("5".equals(code)) {
			} else if ("6".equals(code)) {
				// Codes 6 to 10 add 20, 60, 100, 140 or 200 to the first slot only, then update
				// the brain display through ZombieActivity.refreshBrains.
				setting.addStrengths(20, 0, 0, 0);
				ZombieActivity.refreshBrains();
			} else if ("7".equals(code)) {
				setting.addStrengths(60, 0, 0, 0);
				ZombieActivity.refreshBrains();
			} else if ("8".equals(code)) {
				setting.addStrengths(100, 0, 0, 0);
				ZombieActivity.refreshBrains();
			} else if ("9".equals(code)) {
				setting.addStrengths(140, 0, 0, 0);
				ZombieActivity.refreshBrains();
			} else if ("10".equals(code)) {
				setting.addStrengths(200, 0, 0, 0);
				ZombieActivity.refreshBrains();
			}
		} else if ("4".equals(code)) {
			// For a tag other than 1, code 4 replaces the current screen with a new MapScreen;
			// without a game instance nothing happens.
			if (ZombieActivity.game != null) {
				GameAssets.playMusic(GameAssets.mainMenuMusic, true);
				ZombieActivity.getGame().setScreen(new MapScreen(
						this.activity));
			}
		}
	}
}
