/*
 * Checks that finished endless runs are filed into per-mode score tables and that the main-menu
 * buttons lead on. end puts a mode and a score into GameState and shows a new MainMenuScreen.
 * start frames a fresh host to the hub.
 */
package com.branovex.casual.zombiecrush.screens;

import static org.junit.Assert.assertEquals;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

	private static void end(GameHost host, int mode, int score) {
		GameState.gameMode = mode;
		GameState.score = score;
		ZombieActivity.getGame().setScreen(new MainMenuScreen(host.activity));
		host.waitSeconds(1);
	}

	private static GameHost start() {
		GameHost host = new GameHost(null);
		for (int i = 0; i < 600 && !(host.screen() instanceof LevelSelectScreen); i++) {
			host.frame();
		}
		return host;
	}

	@Test
	public void runsGoIntoTheirTablesAndTheButtonsLeave() {
		GameHost host = start();
		end(host, 101, 300);
		end(host, 101, 500);
		end(host, 102, 700);
		host.back();
		host.waitSeconds(1);
		assertEquals(ModeSelectScreen.class, host.screen().getClass());
		end(host, 101, 10);
		// On the main menu, x 77 returns to mode select and x 267 starts another run in the mode
		// that just ended.
		host.tap(77, 190);
		host.waitSeconds(1);
		assertEquals(ModeSelectScreen.class, host.screen().getClass());
		end(host, 101, 10);
		host.tap(267, 190);
		host.waitSeconds(1);
		assertEquals(GameScreen.class, host.screen().getClass());
		assertEquals(101, GameState.gameMode);
		// The high-score screen after the app starts again.
		host = start();
		host.tap(240, 430);
		host.waitSeconds(1);
		HighScoreScreen table = (HighScoreScreen) host.screen();
		// Mode 101 got 300, 500, 10 and 10, and its first three slots are expected as 500 300 10.
		// Mode 102 got only 700, so its second slot reads 0.
		assertEquals("500 300 10 700 0", table.survivalScores[0].getText() + " " + table.survivalScores[1].getText() + " "
				+ table.survivalScores[2].getText() + " " + table.timeRushScores[0].getText() + " " + table.timeRushScores[1].getText());
	}
}
