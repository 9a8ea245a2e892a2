/*
 * Handles a touch on one MapScreen level icon. Pressing enlarges the icon, and releasing records
 * the level in GameState and starts a GameScreen when that level is playable.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.umeng.analytics.game.UMGameAgent;

final class LevelTouchListener extends InputListener {
	private int levelIndex;
	private MapScreen page;

	LevelTouchListener(MapScreen page) {
		super();
		this.page = page;
		// The index is copied when the listener is built, so MapScreen must set currentLevelIndex
		// to the icon's level before creating each listener.
		this.levelIndex = page.currentLevelIndex;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
					 int button) {
		GameAssets.playSound(GameAssets.buttonSound);

		page.levelIcons[levelIndex].setScale(1.1f);
		// Returning true claims the touch, so scene2d delivers the matching touchUp to this
		// listener.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y,
				  int pointer, int button) {
		page.levelIcons[levelIndex].setScale(1.0f);

		GameState.storyLevel = this.levelIndex;
		// A level opens if it already has a score or is the next one to play, and storyLevel is
		// set even when it stays locked; for example, index 4 is reported as level "5".
		if (GameSettings.getInstance().getLevelScore(
                this.levelIndex) > 0
				|| this.levelIndex == page.nextLevel) {
			//umeng 统计关卡
			UMGameAgent.startLevel(String.valueOf(this.levelIndex + 1));
            ZombieActivity.getGame().setScreen(new GameScreen(page.activity));
		}
	}
}
