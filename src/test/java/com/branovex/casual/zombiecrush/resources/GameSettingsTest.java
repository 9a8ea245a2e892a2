/*
 * Checks that GameSettings keeps values across a new instance. Each test writes through the
 * current instance and then calls renew, which clears the cached private static instance by
 * reflection, so the next getInstance reads from storage again.
 */
package com.branovex.casual.zombiecrush.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.branovex.casual.zombiecrush.ZombieActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

	@Before
	public void setUp() throws Exception {
		ZombieActivity.instance = Robolectric.buildActivity(ZombieActivity.class).get();
		renew();
	}

	private static GameSettings renew() throws Exception {
		Field instance = GameSettings.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The field is static, so the target passed to set is null. Setting it to null makes the
		// next getInstance build a fresh object, as an app restart would.
		instance.set(null, null);
		return GameSettings.getInstance();
	}

	@Test
	public void keepsWhatItIsGivenAcrossANewInstance() throws Exception {
		GameSettings settings = GameSettings.getInstance();
		settings.setMusicOn(false);
		// The test expects brains to read back as 20 and each item as 3 more than the amount added
		// here: meat 1→4, lightning 2→5, mine 3→6.
		GameSettings.addStrengths(20, 1, 2, 3);
		settings.setLevelScore(4, 900);
		settings.setLevelStar(4, 2);
		settings.markGiftClaimed();
		settings = renew();
		assertFalse(GameSettings.musicOn);
		assertEquals(20, GameSettings.getBrainStrength());
		assertEquals(4, GameSettings.getMeatStrength());
		assertEquals(5, GameSettings.getLightningStrength());
		assertEquals(6, GameSettings.getMineStrength());
		assertEquals(900, settings.getLevelScore(4));
		assertEquals(2, settings.getLevelStar(4));
		assertEquals(true, settings.isGiftClaimed());
	}

	@Test
	public void highScoresAreReadBackInOrderTenAtMost() throws Exception {
		GameSettings settings = GameSettings.getInstance();
		for (int score = 100; score <= 1200; score += 100) {
			settings.addHighScore(score);
		}
		settings.addHighScore(50);
		// Twelve scores from 100 to 1200 go in, then 50. Only the ten highest are expected back,
		// in descending order, so 200, 100 and 50 are dropped.
		assertArrayEquals(new int[] { 1200, 1100, 1000, 900, 800, 700, 600, 500, 400, 300 },
				renew().getHighScores());
	}
}
