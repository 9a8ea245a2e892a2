/*
 * Loads its own small atlas, then on each render pumps GameAssets.assetManager.update() and draws
 * two cycling images until that call returns true. On completion it calls fetchAssets, builds the
 * two label styles stored in GameState, switches to LevelSelectScreen and asks the activity for
 * its start dialogs. The counters tick and pulse choose which frames are drawn, and show only
 * records startTime.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;

/**
 * Draws a looping animation until the assets are loaded, then builds the shared label styles
 * and opens LevelSelectScreen.
 */
public final class LoadingScreen
implements
Screen
{

	public LoadingScreen(Game game, ZombieActivity activity)
	{
		headFrameCount = 3;
		frameCount = 4;
		ready = false;
		tick = 0;
		pulse = 0;
		pulseUp = true;
		name = "LoadScreen";
		progress = 0;
		this.activity = activity;
		this.game = game;
		batch = ZombieActivity.game.getBatch();
		try
		{
			atlas = new TextureAtlas(Gdx.files.internal("images/loading"));
		}
		catch(Exception exception)
		{
			Gdx.app.exit();
		}
		headFrames = new TextureRegion[3];
		frames = new TextureRegion[4];
		// Region names are built as loading1 to loading4 and loadinghead1 to loadinghead3, so the
		// atlas must hold all seven regions.
		for(int i = 0; i < 4; i++)
		{
			frames[i] = new TextureRegion(atlas.findRegion("loading" + (i + 1)));
		}

		for(int i = 0; i < 3; i++)
		{
			headFrames[i] = new TextureRegion(atlas.findRegion("loadinghead" + (i + 1)));
		}

		font = new BitmapFont();
		// Sets a 480 by 800 projection on the shared batch, so the draw coordinates in render are
		// in that virtual space whatever the real screen size.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480F, 800F);
	}

	@Override
	public final void dispose()
	{
		// Frees the atlas and the default font. The fonts built for the label styles are kept in
		// GameState and are not freed here.
		atlas.dispose();
		font.dispose();
	}

	@Override
	public final void hide()
	{
	}

	@Override
	public final void render(float delta)
	{
		tick = 1 + tick;
		// pulse climbs by one per frame until it passes 28, then falls back to 0, so it ranges
		// from 0 to 29. It turns downward at 29 and upward again at 0.
		if(pulseUp)
		{
			pulse = 1 + pulse;
			if(pulse > 28)
				pulseUp = false;
		} else
		{
			pulse = -1 + pulse;
			if(pulse <= 0)
				pulseUp = true;
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		boolean loaded;
		try
		{
			// update() works through the load queue a step per call and returns true once
			// everything queued is done. An exception exits the app, and the frame is treated as
			// not loaded.
			loaded = GameAssets.assetManager.update();
		}
		catch(Exception exception)
		{
			Gdx.app.exit();
			loaded = false;
		}
		if(!loaded)
		{
			// pulse / 10 % 3 picks head frame 0 for pulse 0–9, frame 1 for 10–19 and frame 2 for
			// 20–29, so the head steps forward and then back as pulse rises and falls.
			batch.begin();
			// x is 240 minus half of getRegionWidth(). For example, getRegionWidth() = 100 gives 190.
			batch.draw(headFrames[pulse / 10 % 3], 240F - 0.5F * headFrames[0].getRegionWidth(), 420F, headFrames[0].getRegionWidth(), headFrames[0].getRegionHeight());
			// tick / 10 % 4 advances the body frame every 10 renders and wraps after 40. For
			// example, tick 37 gives frame 3 and tick 41 gives frame 0.
			batch.draw(frames[tick / 10 % 4], 240F - 0.5F * frames[0].getRegionWidth(), 300F, frames[0].getRegionWidth(), frames[0].getRegionHeight());
			batch.end();
		} else
		{
			// Runs on the first render where loading reports done. fetchAssets is called before
			// the label styles are built, because they read GameAssets.texture1Atlas.
			GameAssets.fetchAssets();
			GameState.smallLabelStyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), GameAssets.texture1Atlas.findRegion("number48")), Color.WHITE);
			GameState.labelStyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/blue48.fnt"), GameAssets.texture1Atlas.findRegion("blue48")), Color.WHITE);
			game.setScreen(new LevelSelectScreen(activity));
			activity.showStartDialogs();
		}
	}

	@Override
	public final void pause()
	{
	}

	@Override
	public final void resume()
	{
	}

	@Override
	public final void resize(int width, int height)
	{
	}

	@Override
	public final void show()
	{
		startTime = System.currentTimeMillis();
	}

	long startTime;
	float elapsed = 0.0F;
	Game game;
	final int headFrameCount;
	final int frameCount;
	boolean ready;
	int tick;
	int pulse;
	boolean pulseUp;
	String name;
	int progress;
	ZombieActivity activity;
	SpriteBatch batch;
	TextureAtlas atlas;
	TextureRegion headFrames[];
	TextureRegion frames[];
	BitmapFont font;
}
