/*
 * Maps story levels and endless wave numbers to Level subclasses through two number tables and a
 * switch. Story waves are picked by index arithmetic, and endless waves cycle through the ENDLESS
 * table. create builds the class for a number and calls startPositions before returning it.
 */
package com.branovex.casual.zombiecrush.level;

import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

/**
 * Builds the waves. The code holds no wave tables, so this is the plainest one the level classes
 * allow: every story level has STORY_WAVES waves, wave w of story level s being
 * LEVELS[(s * STORY_WAVES + w) % LEVELS.length]. The endless modes walk ENDLESS in order, wave n
 * being ENDLESS[n % ENDLESS.length]; Level7 and Level32 are story-only (they set their counts only
 * in story mode).
 */
public final class LevelFactory {

	static final int STORY_WAVES = 3;
	static final int[] LEVELS = { 3, 4, 5, 6, 7, 8, 10, 11, 12, 21, 22, 23, 24, 25, 28, 30, 31, 32, 41,
			42, 44, 45, 51, 61, 81, 82, 2 };
	static final int[] ENDLESS = { 3, 4, 5, 6, 8, 10, 11, 12, 21, 22, 23, 24, 25, 28, 30, 31, 41, 42,
			44, 45, 51, 61, 81, 82, 2 };

	/** First wave of story level storyLevel; sets GameState.storyWaves to the level's wave count. */
	public static Level getFirstStoryLevel(int storyLevel, GameStage stage) {
		// Set before the first wave is built, so callers can read the wave count right away.
		GameState.storyWaves = STORY_WAVES;
		return getStoryNextLevel(stage, storyLevel, 0);
	}

	/** Wave waveIndex (0-based) of story level storyLevel, or null after its last wave. */
	public static Level getStoryNextLevel(GameStage stage, int storyLevel, int waveIndex) {
		// waveIndex 3 or more returns null; the waves 0, 1 and 2 are the only ones built.
		if (waveIndex >= STORY_WAVES) {
			return null;
		}
		// Story level 2, wave 1 reads index (2 * 3 + 1) % 27 = 7, which holds 11, so Level11 is
		// built.
		return create(LEVELS[(storyLevel * STORY_WAVES + waveIndex) % LEVELS.length], stage);
	}

	/** Wave n of an endless run. */
	public static Level getLevel(int n, GameStage stage) {
		// ENDLESS has 25 entries, so wave 25 wraps back to Level3; a negative n gives a negative
		// index and throws.
		return create(ENDLESS[n % ENDLESS.length], stage);
	}

	/** The endless wave after the GameState.waveCount waves built so far. */
	public static Level getNextLevel(GameStage stage) {
		// Uses waveCount + 1, so with waveCount 0 it builds ENDLESS[1], which is Level4.
		return getLevel(GameState.waveCount + 1, stage);
	}

	static Level create(int number, GameStage stage) {
		Level level;
		switch (number) {
		case 2: level = new Level2(stage); break;
		case 3: level = new Level3(stage); break;
		case 4: level = new Level4(stage); break;
		case 5: level = new Level5(stage); break;
		case 6: level = new Level6(stage); break;
		case 7: level = new Level7(stage); break;
		case 8: level = new Level8(stage); break;
		case 10: level = new Level10(stage); break;
		case 11: level = new Level11(stage); break;
		case 12: level = new Level12(stage); break;
		case 21: level = new Level21(stage); break;
		case 22: level = new Level22(stage); break;
		case 23: level = new Level23(stage); break;
		case 24: level = new Level24(stage); break;
		case 25: level = new Level25(stage); break;
		case 28: level = new Level28(stage); break;
		case 30: level = new Level30(stage); break;
		case 31: level = new Level31(stage); break;
		case 32: level = new Level32(stage); break;
		case 41: level = new Level41(stage); break;
		case 42: level = new Level42(stage); break;
		case 44: level = new Level44(stage); break;
		case 45: level = new Level45(stage); break;
		case 51: level = new Level51(stage); break;
		case 61: level = new Level61(stage); break;
		case 81: level = new Level81(stage); break;
		// Any number not listed, including 82 itself, builds Level82.
		default: level = new Level82(stage); break;
		}
		// startPositions runs before the caller sees the level, so its clock and counters start at
		// zero.
		level.startPositions();
		return level;
	}
}
