/*
 * Drives the whole game through GameHost, pressing dialog buttons by name and sending messages to
 * the activity handler, to check which dialogs appear at start or on a message and what each
 * grants. Dialogs are read through ShadowDialog, settings are seeded in the "settings" preferences
 * before a start, and tool counts come from GameSettings. PayManager's paid flag and the AdManager
 * config are static, so tearDown puts both back after every test.
 */
package com.branovex.casual.zombiecrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import a.b.a.c.a.d.exit.AdConfig;
import a.b.a.c.a.d.exit.AdItem;
import a.b.a.c.a.d.exit.AdManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.LevelSelectScreen;
import com.branovex.casual.zombiecrush.screens.MapScreen;
import com.branovex.casual.zombiecrush.ui2.BrainPackBonusDialog;
import com.branovex.casual.zombiecrush.ui2.BrainPackDialog;
import com.branovex.casual.zombiecrush.ui2.BuyDialog;
import com.branovex.casual.zombiecrush.ui2.DailyGiftDialog;
import com.branovex.casual.zombiecrush.ui2.LimitDialog;
import com.wap3.sdk.pay.PayManager;

import host.GameHost;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	@After
	public void tearDown() {
		PayManager.getInstance().setPaidForTest(false);
		AdManager.setConfig(null);
	}

	/**
	 * Runs at most 600 frames until the level-select hub shows; it does not fail if the hub is
	 * never reached.
	 */
	private static GameHost start() {
		GameHost host = new GameHost(null);
		for (int i = 0; i < 600 && !(host.screen() instanceof LevelSelectScreen); i++) {
			host.frame();
		}
		return host;
	}

	/** Settings as left by earlier starts: the daily gift taken on SIGN, the free tools and the gift pack. */
	private static void stored(String sign, boolean winfree, boolean gift) {
		// commit writes at once, so the values are in place before the next start.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("sign", sign)
				.putBoolean("winfree", winfree).putBoolean("gift", gift).commit();
	}

	private static String today() {
		// The same yyyy-MM-dd form that getSign holds after the gift, so a stored today() counts
		// as taken today.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	private static Dialog shown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog is still the latest one, so only a showing dialog is returned.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * Counts start at 0, 3, 3, 3 here: the daily gift adds 20 brains, giving 20, 3, 3, 3, and the
	 * free tools add one of each, giving 1, 4, 4, 4.
	 */
	private static void assertCounts(int brain, int meat, int lightning, int mine) {
		assertEquals(brain, GameSettings.getBrainStrength());
		assertEquals(meat, GameSettings.getMeatStrength());
		assertEquals(lightning, GameSettings.getLightningStrength());
		assertEquals(mine, GameSettings.getMineStrength());
	}

	@Test
	public void dailyGiftComesAfterLoadingAndAddsTwentyBrainsOnceADay() {
		GameHost host = new GameHost(null);
		for (int i = 0; i < 600 && shown() == null; i++) {
			host.frame();
		}
		assertTrue(host.screen() instanceof LevelSelectScreen);
		assertTrue(shown() instanceof DailyGiftDialog);
		host.press("ok");
		assertCounts(20, 3, 3, 3);
		assertEquals(today(), GameSettings.getInstance().getSign());
		host.press("cancel");
		// Starting again on the same day shows no daily gift.
		start();
		assertFalse(shown() instanceof DailyGiftDialog);
		// An old sign date brings the gift back on the next start.
		GameSettings.getInstance().setSign("2000-01-01");
		start();
		assertTrue(shown() instanceof DailyGiftDialog);
	}

	@Test
	public void freeToolsComeOnceAfterTheDailyGift() {
		GameHost host = start();
		host.press("cancel");
		assertTrue(shown() instanceof LimitDialog);
		host.press("ok");
		assertCounts(1, 4, 4, 4);
		host = start();
		host.press("cancel");
		// With the free tools already taken, the gift pack offer follows the daily gift instead.
		assertTrue(shown() instanceof BuyDialog);
	}

	@Test
	public void giftPackComesUntilItsBuyButtonAndAnswersUnpaid() {
		stored(today(), true, false);
		GameHost host = start();
		assertTrue(shown() instanceof BuyDialog);
		host.press("cancel");
		// Cancelling leaves the gift unclaimed, so the offer returns on the next start.
		assertNull(shown());
		host = start();
		host.press("ok");
		// Two frames after the press the dialog is gone; the pack is marked claimed though nothing
		// was granted.
		host.frames(2);
		assertNull(shown());
		assertTrue(GameSettings.getInstance().isGiftClaimed());
		assertCounts(0, 3, 3, 3);
		start();
		assertNull(shown());
	}

	@Test
	public void levelPassOfferOnMessage2AnswersUnpaid() {
		stored(today(), true, true);
		GameHost host = start();
		host.activity.handler.sendEmptyMessage(2);
		host.frame();
		assertTrue(shown() instanceof BrainPackBonusDialog);
		host.press("ok");
		host.frames(2);
		assertNull(shown());
		assertCounts(0, 3, 3, 3);
		host.activity.handler.sendEmptyMessage(2);
		host.frame();
		host.press("cancel");
		assertNull(shown());
	}

	@Test
	public void reviveOfferOnMessage4ReturnsToTheMapUnpaidOrDeclined() {
		stored(today(), true, true);
		GameHost host = start();
		host.activity.handler.sendEmptyMessage(4);
		host.frame();
		assertTrue(shown() instanceof BrainPackDialog);
		host.press("ok");
		host.frames(2);
		// An unpaid answer to the revive offer ends on the map screen.
		assertTrue(host.screen() instanceof MapScreen);
		assertCounts(0, 3, 3, 3);
		Screen map = host.screen();
		GameState.setPlaying(true);
		host.activity.handler.sendEmptyMessage(4);
		host.frame();
		host.press("cancel");
		assertNull(shown());
		assertFalse(GameState.isPlaying());
		assertTrue(host.screen() instanceof MapScreen);
		// Declining while playing stops play and builds a new map screen, not the one shown
		// before.
		assertNotSame(map, host.screen());
	}

	@Test
	public void limitToastAndOverlayMessages() {
		stored(today(), true, true);
		GameHost host = start();
		host.activity.handler.sendEmptyMessage(107);
		host.frame();
		assertEquals("数量达到上限了哦!", ShadowToast.getTextOfLatestToast());
		// An overlay view has to be set before message 108, which hides it.
		host.activity.overlayView = new View(host.activity);
		host.activity.handler.sendEmptyMessage(108);
		host.frame();
		assertEquals(View.GONE, host.activity.overlayView.getVisibility());
	}

	@Test
	public void hubBackOpensTheExitAdOrWithoutOneTheExitDialog() {
		stored(today(), true, true);
		GameHost host = start();
		host.back();
		// Without an ad config, back shows the plain exit AlertDialog, and its second button
		// leaves the game running.
		assertTrue(shown() instanceof AlertDialog);
		host.press("button2");
		assertFalse(host.isExited());
		AdConfig config = new AdConfig();
		AdItem item = new AdItem();
		item.id = "1";
		item.folder = "com.example.farm";
		item.stars = "8";
		config.items.add(item);
		// With one item in the config, back opens the exit ad instead.
		AdManager.setConfig(config);
		host.back();
		host.press("exit_cha");
		assertFalse(host.isExited());
		assertTrue(host.screen() instanceof LevelSelectScreen);
		host.back();
		host.press("exit_cb"); // unticked: the way out gets no app
		host.press("exit_btn3");
		// One more frame is needed before the exit takes effect.
		host.frame();
		assertTrue(host.isExited());
	}

	@Test
	public void paidOffersGrantPerPayCode() {
		stored(today(), true, false);
		PayManager.getInstance().setPaidForTest(true);
		GameHost host = start();
		host.press("ok");
		host.frames(2);
		// When paid, the gift pack adds 100 brains, 6 meat, 5 lightning and 4 mines to 0, 3, 3, 3.
		assertCounts(100, 9, 8, 7);
		host.activity.handler.sendEmptyMessage(2);
		host.frame();
		host.press("ok");
		host.frames(2);
		// Message 2 when paid adds 10 brains and 8 of each other tool.
		assertCounts(110, 17, 16, 15);
		host.activity.handler.sendEmptyMessage(4);
		host.frame();
		host.press("ok");
		host.frames(2);
		// Message 4 when paid adds 180 brains and nothing else.
		assertCounts(290, 17, 16, 15);
	}
}
