/*
 * Walks the hub and its menus by tapping fixed points through GameHost. start clears the cached
 * GameSettings and frames a new host until the hub shows. tap and back each add half a second of
 * frames and return the screen that is then current. The tests cover hub navigation, the music
 * toggle, the shop and cash screens, mode unlocking, the story map and the achievement pages.
 * unpaid clears PayManager's test flag after every test, so one paid purchase does not carry into
 * the next test.
 */
package com.branovex.casual.zombiecrush.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.wap3.sdk.pay.PayManager;

import host.GameHost;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	GameHost host;

	@Before
	public void start() throws Exception {
		// The settings store outlives an activity; each test starts from a fresh one.
		Field field = GameSettings.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, null);
		host = new GameHost(null);
		for (int i = 0; i < 600 && !(host.screen() instanceof LevelSelectScreen); i++) {
			host.frame();
		}
	}

	@After
	public void unpaid() {
		PayManager.getInstance().setPaidForTest(false);
	}

	private Screen tap(float x, float y) {
		host.tap(x, y);
		host.waitSeconds(0.5F);
		return host.screen();
	}

	private Screen back() {
		host.back();
		host.waitSeconds(0.5F);
		return host.screen();
	}

	@Test
	public void hubButtonsReachTheirScreensAndBack() {
		// Each y pairs with the screen class at the same index. All hub buttons sit at x 240, and
		// back must return to the hub after each one.
		float[] ys = { 430, 360, 290, 220, 500 };
		Class<?>[] screens = { HighScoreScreen.class, SelectScreen.class, ShopScreen.class, ExtraScreen.class, ModeSelectScreen.class };
		for (int i = 0; i < ys.length; i++) {
			assertEquals(screens[i], tap(240, ys[i]).getClass());
			assertEquals(LevelSelectScreen.class, back().getClass());
		}
		tap(425, 55);
		// The top-right button is accepted whether it finishes the activity or shows a dialog.
		assertTrue(host.isExited() || org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void toggleSurvivesARestart() throws Exception {
		tap(55, 55);
		tap(80, 130);
		assertEquals(false, host.settings().get("MusicOn"));
		// Calling start again clears the singleton and builds a new activity, so the icons come
		// from what was stored.
		start();
		assertTrue(((LevelSelectScreen) host.screen()).musicOffIcon.isVisible());
		assertFalse(((LevelSelectScreen) host.screen()).soundOffIcon.isVisible());
	}

	@Test
	public void shopExchangesBrainsForItemsUpTo36() {
		GameSettings settings = GameSettings.getInstance();
		// With 24 brains and 31 lightning, one buy at y 455 is expected to take 10 brains for 3
		// lightning (24→14, 31→34). A second buy would reach 37, past 36, so it changes nothing
		// and shows the toast compared below.
		settings.setBrainStrength(24);
		settings.setLightningStrength(31);
		ShopScreen shop = (ShopScreen) tap(240, 290);
		tap(160, 455);
		assertEquals(14, GameSettings.getBrainStrength());
		assertEquals(34, GameSettings.getLightningStrength());
		assertEquals(10, settings.getTotalBrain());
		assertEquals("34/36", shop.lightningLabel.getText().toString());
		tap(160, 455);
		assertEquals(34, GameSettings.getLightningStrength());
		assertEquals("数量达到上限了哦!", ShadowToast.getTextOfLatestToast());
		// The button at y 325 costs nothing here, since brains stay at 14, and it shows the offer
		// panel.
		tap(160, 325);
		assertEquals(14, GameSettings.getBrainStrength());
		assertTrue(shop.offer.isVisible());
	}

	@Test
	public void cashScreenPurchaseAnswersUnpaid() {
		GameSettings.getInstance().setBrainStrength(3);
		tap(240, 290);
		// Shop first, then the button at 290,730, then the one at 160,350, which opens CashScreen.
		tap(290, 730);
		CashScreen cash = (CashScreen) tap(160, 350);
		tap(185, 455);
		assertEquals(3, GameSettings.getBrainStrength());
		// Unpaid, the purchase at 185,455 leaves 3 brains. Once the test flag reads paid, the same
		// tap adds 20 (3→23), and the label shows the new count.
		PayManager.getInstance().setPaidForTest(true);
		tap(185, 455);
		assertEquals(23, GameSettings.getBrainStrength());
		assertEquals("23", cash.cashLabel.getText().toString());
		assertEquals(ShopScreen.class, back().getClass());
	}

	@Test
	public void endlessModesUnlockWithStoryProgress() {
		GameSettings settings = GameSettings.getInstance();
		for (int i = 0; i < 5; i++) {
			// Scores on indices 0 to 4 are expected to open the mode at y 425 (101) but not the
			// one at y 285, which stays on mode select with its lock notice shown.
			settings.setLevelScore(i, 100);
		}
		ModeSelectScreen modes = (ModeSelectScreen) tap(240, 500);
		assertEquals(ModeSelectScreen.class, tap(240, 285).getClass());
		assertTrue(modes.lockedNotices[1].isVisible());
		assertEquals("GameScreen", tap(240, 425).getClass().getSimpleName());
		assertEquals(101, GameState.gameMode);
	}

	@Test
	public void storyMapPlaysScoredAndNextLevelsOnly() {
		GameSettings.getInstance().setLevelScore(0, 100);
		tap(240, 500);
		MapScreen map = (MapScreen) tap(240, 565);
		assertEquals(1, map.nextLevel);
		// With only level 0 scored, nextLevel is 1. The level at 295,645 is expected to be
		// neither, so the map stays.
		assertEquals(map, tap(295, 645).getClass() == MapScreen.class ? map : null);
		for (int i = 0; i < 3; i++) {
			tap(420, 50);
		}
		// Three taps on next stop at page 2, the last, where the next button is hidden.
		assertEquals(2, map.currentPage);
		assertFalse(map.nextButton.isVisible());
		assertEquals(ModeSelectScreen.class, back().getClass());
		tap(240, 565);
		assertEquals("GameScreen", tap(185, 645).getClass().getSimpleName());
		assertEquals(1, GameState.storyLevel);
	}

	@Test
	public void achievementPagesStayWithinElevenAndResetClearsTheStory() {
		GameSettings.getInstance().setLevelScore(3, 100);
		SelectScreen select = (SelectScreen) tap(240, 360);
		for (int i = 0; i < 12; i++) {
			tap(445, 400);
		}
		// Twelve taps stop at page 10, the eleventh page counted from 0.
		assertEquals(10, select.page);
		assertFalse(select.nextButton.isVisible());
		back();
		// The hub button at y 150 resets the story, so the highest unlocked level is back to 0
		// although level 3 was scored.
		tap(240, 150);
		assertEquals(0, GameSettings.getInstance().getMaxUnlockedLevel());
	}
}
