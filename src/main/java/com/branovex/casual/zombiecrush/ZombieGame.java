/*
 * Root libGDX Game. It registers itself in ZombieActivity.game, builds the shared SpriteBatch and
 * asset queue in create, and starts on LoadingScreen, which receives both this game and the
 * activity. Screen switching, rendering and pausing pass straight through to Game. dispose
 * releases the batch and all assets. resume reapplies the music setting and asks the activity's
 * handler to hide its overlay.
 */
package com.branovex.casual.zombiecrush;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.GameScreen;
import com.branovex.casual.zombiecrush.screens.LoadingScreen;

// Game类：负责创建游戏。它是主类，不像游戏屏幕一样经常改变引用或者布局。支持setScreen方法，可转换游戏屏幕。
public final class ZombieGame extends Game {

	private SpriteBatch batch;

	ZombieActivity activity;

	public ZombieGame(ZombieActivity activity) {
		super();
		// Registered in the constructor, before create runs, so PayResultListener and other code
		// can reach the current screen through the static field.
		ZombieActivity.game = this;
		this.activity = activity;
	}

	// SpriteBatch类：利用SpriteBatch类组合单个纹理绘制到相应的画面上，以提高效率
	public SpriteBatch getBatch() {
		return this.batch;
	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}

	@Override
	public void create() {
		Gdx.app.log("ZombieSmasher", "create " + System.currentTimeMillis());
		this.batch = new SpriteBatch();
		// 拦截返回键，由程序自行处理
		Gdx.input.setCatchBackKey(true);

		// 释放旧的资源管理器，重新创建并排队加载资源
		if (GameAssets.assetManager != null) {
			// A manager left over from an earlier create is disposed before a fresh one replaces
			// it and the assets are queued again.
			GameAssets.assetManager.dispose();
		}
		GameAssets.assetManager = new AssetManager();
		GameAssets.queueAssets();
	    super.setScreen(new LoadingScreen(this, this.activity));
	}

	@Override
	public void dispose() {
		super.dispose();
		this.batch.dispose();
		GameAssets.disposeAll();
	}
	
	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resume() {
		super.resume();
		// With music off, both tracks stop; with music on, only gameMusic stops, and only while a
		// GameScreen is current.
		if (!GameSettings.musicOn) {
			GameAssets.stopMusic(GameAssets.gameMusic);
			GameAssets.stopMusic(GameAssets.mainMenuMusic);	
		} else {
			if (this.getScreen() instanceof GameScreen) {				
				GameAssets.stopMusic(GameAssets.gameMusic);
			}
		}
		// Message 108 makes MessageHandler hide overlayView if it exists.
		ZombieActivity.instance.handler.sendEmptyMessage(108);
	}
}
