package com.branovex.casual.zombiecrush.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameSettings;

import host.GameHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

	private static void end(GameHost host, int mode, int score) {
		GameState.unlockLevel = mode;
		GameState.comboCount = score;
		ZombieActivity.getGame().setScreen(new MainMenuScreen(host.activity));
		host.waitSeconds(1);
	}

	@Test
	public void runsGoIntoTheirTablesAndTheButtonsLeave() throws Exception {
		GameHost host = new GameHost(null);
		host.frames(60);
		Field instance = GameSettings.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		end(host, 101, 300);
		end(host, 101, 500);
		end(host, 102, 700);
		// What the high-score screen reads after the app starts again.
		instance.set(null, null);
		assertArrayEquals(new int[] { 500, 300, 0, 0, 0, 0, 0, 0, 0, 0 }, GameSettings.getInstance().getHighScores());
		assertArrayEquals(new int[] { 700, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, GameSettings.getInstance().getTimes());
		host.back();
		host.waitSeconds(1);
		assertEquals(ModeSelectScreen.class, host.screen().getClass());
		end(host, 101, 10);
		host.tap(77, 190);
		host.waitSeconds(1);
		assertEquals(ModeSelectScreen.class, host.screen().getClass());
		end(host, 101, 10);
		host.tap(267, 190);
		host.waitSeconds(1);
		assertEquals(GameScreen.class, host.screen().getClass());
		assertEquals(101, GameState.unlockLevel);
	}
}
