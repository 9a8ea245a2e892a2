/*
 * Drives LevelScreen, the result shown after a story run, through a GameHost. start frames the
 * game until the hub LevelSelectScreen is current and then picks story mode 103, level 4. result
 * writes score and stars into GameState, sets a new LevelScreen on the game and waits two seconds.
 * The tests read back the saved best score and stars and the unlocked level. They also check where
 * back and the three result buttons lead, and what a lost run offers when brains are enough and
 * then too few.
 */
package com.branovex.casual.zombiecrush.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.ui2.BrainPackDialog;
import com.badlogic.gdx.Screen;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

	private static GameHost start() {
		GameHost host = new GameHost(null);
		// There are at most 600 frames of about 16 ms each, roughly ten seconds of loading, and
		// the loop stops as soon as the hub screen is current.
		for (int i = 0; i < 600 && !(host.screen() instanceof LevelSelectScreen); i++) {
			host.frame();
		}
		GameState.gameMode = 103;
		GameState.storyLevel = 4;
		return host;
	}

	private static LevelScreen result(GameHost host, int score, int stars) {
		GameState.score = score;
		GameState.stars = stars;
		LevelScreen screen = new LevelScreen(host.activity);
		ZombieActivity.getGame().setScreen(screen);
		// In GameHost two seconds is 120 frames, so the screen has run its entry before anything
		// is read.
		host.waitSeconds(2);
		return screen;
	}

	@Test
	public void aClearedLevelShowsItsStarsAndUnlocksTheNext() {
		GameHost host = start();
		assertEquals(0, GameSettings.getInstance().getMaxUnlockedLevel());
		LevelScreen screen = result(host, 100, 2);
		assertEquals(2, screen.starImages.size);
		assertEquals(2, screen.starCount);
		assertEquals(100, GameSettings.getInstance().getLevelScore(4));
		assertEquals(2, GameSettings.getInstance().getLevelStar(4));
		// Clearing index 4 with 2 stars is expected to raise the highest unlocked level from 0 to
		// 5.
		assertEquals(5, GameSettings.getInstance().getMaxUnlockedLevel());
		// A worse run keeps the best score and stars.
		assertEquals(1, result(host, 60, 1).starImages.size);
		assertEquals(100, GameSettings.getInstance().getLevelScore(4));
		assertEquals(2, GameSettings.getInstance().getLevelStar(4));
	}

	@Test
	public void backReplayAndNextGoWhereTheySay() {
		GameHost host = start();
		result(host, 200, 3);
		host.back();
		host.waitSeconds(1);
		assertEquals(MapScreen.class, host.screen().getClass());
		result(host, 200, 3);
		// The result buttons sit on one row at y 340. x 110 leads to the map, x 240 replays level
		// 4 and x 370 starts level 5.
		host.tap(110, 340);
		host.waitSeconds(1);
		assertEquals(MapScreen.class, host.screen().getClass());
		result(host, 200, 3);
		host.tap(240, 340);
		host.waitSeconds(1);
		assertEquals(GameScreen.class, host.screen().getClass());
		assertEquals(4, GameState.storyLevel);
		result(host, 200, 3);
		host.tap(370, 340);
		host.waitSeconds(1);
		assertEquals(GameScreen.class, host.screen().getClass());
		assertEquals(5, GameState.storyLevel);
	}

	@Test
	public void aFailedLevelOffersTheContinueThenTheReviveOfferThenTheResult() {
		GameHost host = start();
		// Twenty brains pay for exactly one continue and leave 0. The second lost run therefore
		// cannot pay and gets the revive offer.
		GameSettings.getInstance().setBrainStrength(20);
		for (int i = 0; i < 3; i++) {
			ZombieActivity.getGame().setScreen(new GameScreen(host.activity));
			// The screen is kept before refresh ends it as a lost run, so the first loop can tell
			// a restarted level by a different screen object.
			Screen run = host.screen();
			((GameScreen) run).refresh();
			// The first two runs tap the continue choice at y 480. The third taps y 300 and is
			// expected to land on MainMenuScreen.
			host.tap(160, i < 2 ? 480 : 300);
			host.waitSeconds(1);
			if (i == 0) {
				// Continue for 20 brains: the level starts again.
				assertNotSame(run, host.screen());
				assertEquals(0, GameSettings.getBrainStrength());
			} else if (i == 1) {
				// Too few brains: the revive offer (message 4), unpaid, returns to the map.
				assertTrue(ShadowDialog.getLatestDialog() instanceof BrainPackDialog);
				host.press("ok");
				host.frames(2);
				assertEquals(MapScreen.class, host.screen().getClass());
			} else {
				assertEquals(MainMenuScreen.class, host.screen().getClass());
			}
		}
	}
}
