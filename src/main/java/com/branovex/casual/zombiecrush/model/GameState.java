/*
 * Holds game-wide session state as static fields that the screens share: timers, counters, score,
 * kill totals, label styles, and references to the cash screen and HUD. Every member is static, so
 * callers read and write the public fields directly. The playing, won and ready flags change only
 * through their setters. reset clears per-run values between runs. saveStats and loadStats move
 * the four kill totals to and from the GameSettings singleton. If saveStats runs before loadStats,
 * it stores whatever the in-memory totals hold, which is zero by default.
 */
package com.branovex.casual.zombiecrush.model;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.CashScreen;
import com.branovex.casual.zombiecrush.ui.ControlStage;

import java.util.Random;

public final class GameState {
	public static float elapsed, timeLeft;
	public static boolean paused = false;
	public static int combo = 0, storyWaves, deadCount, lastScore = 0, waveCount, hits = 0,
			storyLevel, phase, wavesPassed;
	public static float minY;
	public static LabelStyle labelStyle = null, smallLabelStyle = null;
	public static CashScreen cashScreen = null;
	public static ControlStage hud = null;
	/**
	 * Private, unlike the other fields, so changes go through setPlaying, setWon and setReady;
	 * reset clears playing and won but leaves ready as it was.
	 */
	private static boolean playing = false, won = false, ready = false;
	public static int blueKills, dogKills, purpleKills, greenKills, maxScore,
			pressCount, score = 0, endlessLevel = 0, stars;
	private static Random random = new Random();
	/**
	 * Holds 33 values in ascending order; the largest, 1234567890, still fits in an int.
	 */
	public static int[] scoreThresholds = { 300, 600, 1000, 1500, 2100, 2800,
			3600, 4500, 5500, 6600, 7800, 9100, 11000, 13000, 15000, 18000,
			22000, 27000, 35000, 45000, 57000, 70000, 99000, 150000, 250000,
			500000, 1000000, 1234567, 2345678, 3456789, 12345678, 123456789,
			1234567890 };
	public static int gameMode = 103;

	/**
	 * Clears only per-run counters; wavesPassed, storyLevel, combo, minY, ready and the lifetime totals keep
	 * their values.
	 */
	public static void reset() {
		GameState.phase = 0;
		playing = false;
		won = false;
		score = 0;
		waveCount = 0;
		endlessLevel = 0;
	}

	public static boolean isPlaying() {
		return playing;
	}

	public static boolean isWon() {
		return won;
	}

	public static boolean isReady() {
		return ready;
	}

	/**
	 * Copies the lifetime kill totals into GameSettings, each under the setter named for the zombie
	 * kind it counts.
	 */
	public static void saveStats() {
		GameSettings.getInstance().setDogKills(dogKills);
		GameSettings.getInstance().setPurpleKills(purpleKills);
		GameSettings.getInstance().setGreenKills(greenKills);
		GameSettings.getInstance().setBlueKills(blueKills);
	}

	/** Reads the lifetime totals back from GameSettings, the pairing saveStats stores them under. */
	public static void loadStats() {
		dogKills = GameSettings.getInstance().getDogKills();
		purpleKills = GameSettings.getInstance().getPurpleKills();
		greenKills = GameSettings.getInstance().getGreenKills();
		blueKills = GameSettings.getInstance().getBlueKills();
	}

	public static void setPlaying(boolean status) {
		playing = status;
	}

	public static void setWon(boolean status) {
		won = status;
	}

	public static void setReady(boolean status) {
		ready = status;
	}
}
