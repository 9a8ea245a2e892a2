/*
 * Persists the player's options and progress in the private "settings" SharedPreferences file and
 * exposes them through one lazily created instance. Sound, music and the four tool strengths are
 * also cached in static fields: the constructor fills them from preferences, each matching setter
 * updates the field and then commits, and the static getters read only the cache. Those static
 * getters therefore return Java defaults (false, 0) until getInstance has run once. The ten-entry
 * score and time tables are stored as strings under HIGHSCORE0..9 and TIME0..9 after passing
 * through RsaCodec, and are reloaded into the instance arrays before each read or insertion. The
 * remaining getters read preferences on every call, and the remaining setters commit at once.
 */
package com.branovex.casual.zombiecrush.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.branovex.casual.zombiecrush.ZombieActivity;

/**
 * Game settings, including music, sounds, vibration, high scores,
 * tool strengths and player records.
 */
public final class GameSettings {
	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	private static GameSettings     instance    = null;
	private SharedPreferences       prefs       = null;
	public  boolean                 enabled     = true;
	public  static  boolean         musicOn     = false;
	public  static  boolean         soundOn     = false;
	/**
	 * Cached tool strengths; they stay 0 until the constructor loads them from preferences.
	 */
	private static  int             mineStrength=0;
	private static  int             meatStrength=0;
	private static  int             lightningStrength=0;
	private static  int             brainStrength=0;
	
	private boolean[] achievements;
	/**
	 * Length of both the score table and the time table, and the number of HIGHSCORE and TIME keys
	 * written.
	 */
	private final int maxEntries = 10;
	private int[] highScores;
	private String[] highScoreStrings;
	
	private int[] times;
	private String[] timeStrings;

	/**
	 * Create a new set of GameSettings.
	 */
	private GameSettings(){
		// ZombieActivity.instance must be set before the first getInstance call, because the
		// preferences come from that activity.
		this.prefs = ZombieActivity.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
		this.highScoreStrings = new String[this.maxEntries];
		this.highScores = new int[this.maxEntries];
		this.timeStrings = new String[this.maxEntries];
		this.times = new int[this.maxEntries];
		this.achievements = new boolean[33];
		
		// Sound and music default to on when never saved, though the static fields read false
		// until this line runs.
		GameSettings.soundOn = this.prefs.getBoolean("SoundOn", true);
		GameSettings.musicOn = this.prefs.getBoolean("MusicOn", true);
		// On a fresh install mine, meat and lightning start at GameDefaults.initialStrength (3),
		// and brains start at 0.
		GameSettings.mineStrength = this.prefs.getInt("minestr",GameDefaults.initialStrength);
		GameSettings.meatStrength = this.prefs.getInt("meatstr",GameDefaults.initialStrength);
		GameSettings.lightningStrength = this.prefs.getInt("lightningstr",GameDefaults.initialStrength);
		GameSettings.brainStrength = this.prefs.getInt("brainstr",0);
	}
	
	public final boolean isAchieved(int index){
		// Only indexes below 33 are looked up. A larger index always reports false, even after
		// setAchieved stored it.
		if(index < 33){
			return this.prefs.getBoolean("ACHIEVE" + index, false);
		}
		return false;
	}
	
	public final static int getBrainStrength(){
		return GameSettings.brainStrength;
	}
	
	public final int getGameScreen(){
		return this.prefs.getInt("gamescreen", 0);
	}
	
	private void loadHighScores(){
		for(int i = 0; i < this.maxEntries; i++){
			this.highScoreStrings[i] = this.prefs.getString("HIGHSCORE" + i, null);
			// A missing key counts as 0. If a stored string decodes to text that is not an
			// integer, Integer.parseInt throws NumberFormatException.
			this.highScores[i] = (this.highScoreStrings[i] == null) ? 0 : Integer.parseInt(RsaCodec.decode(this.highScoreStrings[i]));
		}
	}
	
	private void loadTimes(){
		for(int i = 0; i < this.maxEntries; i++){
			this.timeStrings[i] = this.prefs.getString("TIME" + i, null);
			this.times[i] = (this.timeStrings[i] == null) ? 0 : Integer.parseInt(RsaCodec.decode(this.timeStrings[i]));
		}
	}
	
	/**
	 * Refreshes only slot 0 of the cached arrays; getTopScore does the same work.
	 */
	public final int loadTopScore(){
		this.highScoreStrings[0] = this.prefs.getString("HIGHSCORE0", null);
		this.highScores[0] = (this.highScoreStrings[0] == null) ? 0 : Integer.parseInt(RsaCodec.decode(this.highScoreStrings[0]));
		return this.highScores[0];
	}
	
	public final int loadTopTime(){
		this.timeStrings[0] = this.prefs.getString("TIME0", null);
		this.times[0] = (this.timeStrings[0] == null) ? 0 : Integer.parseInt(RsaCodec.decode(this.timeStrings[0]));
		return this.times[0];
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static GameSettings getInstance(){
		if(instance == null){
			instance = new GameSettings();
		}
		return instance;
	}
	
	public final int getLevelScore(int levelId){
		return this.prefs.getInt("levelscore" + levelId, 0);
	}
	
	public final int getLevelStar(int levelId){
		return this.prefs.getInt("levelstar" + levelId, 0);
	}
	
	public final static int getLightningStrength(){
		return GameSettings.lightningStrength;
	}
	
	public final static int getMeatStrength(){
		return GameSettings.meatStrength;
	}
	
	public final static int getMineStrength(){
		return GameSettings.mineStrength;
	}
	
	public final int getBlueKills(){
		return this.prefs.getInt("blue", 0);
	}
	
	public final int getDogKills(){
		return this.prefs.getInt("", 0);
	}
	
	public final int getFatKills(){
		return this.prefs.getInt("", 0);
	}
	
	public final int getGreenKills(){
		return this.prefs.getInt("green", 0);
	}
	
	public final int getPurpleKills(){
		return this.prefs.getInt("purple", 0);
	}
	
	/**
	 * Returns the internal array itself, so a later load or addHighScore changes the contents the
	 * caller holds.
	 */
	public final int[] getHighScores(){
		this.loadHighScores();
		return this.highScores;
	}
	
	public final int getTopScore(){
		this.highScoreStrings[0] = this.prefs.getString("HIGHSCORE0", null);
		this.highScores[0] = (this.highScoreStrings[0] == null) ? 0 : Integer.parseInt(RsaCodec.decode(this.highScoreStrings[0]));
		return this.highScores[0];
	}
	
	public final int[] getTimes(){
		this.loadTimes();
		return this.times;
	}
	
	public final int getTopTime(){
		this.timeStrings[0] = this.prefs.getString("TIME0", null);
		this.times[0] = (this.timeStrings[0] == null) ? 0 : Integer.parseInt(RsaCodec.decode(this.timeStrings[0]));
		return this.times[0];
	}
	
	/**
	 * Scans level ids from 59 down to 0 and returns one past the highest level with a non-zero
	 * saved score, or 0 if there is none. For example, if level 7 is the highest with a score, the
	 * result is 8.
	 */
	public final int getMaxUnlockedLevel(){
		int index = 0;
		for(int i = 59; i >= 0; i--){
			int score = this.prefs.getInt("levelscore" + i, 0);
			if(score != 0){
				index = i + 1;
				break;
			}
		}
		return index;
	}
	
	public final int getLightningUses(){
		return this.prefs.getInt("light", 0);
	}
	
	public final int getMeatUses(){
		return this.prefs.getInt("meat", 0);
	}
	
	public final int getMineUses(){
		return this.prefs.getInt("usemine", 0);
	}
	
	public final int getTotalBrain(){
		return this.prefs.getInt("totalbrain", 0);
	}
	
	public final boolean isVibratorOn(){
		return this.prefs.getBoolean("vibrator", true);
	}
	
	public final void addHighScore(int score){
		this.loadHighScores();
		int position = 0;
		// The table is kept in descending order. The new score takes the first slot whose entry it
		// equals or beats, so a tie goes above the existing entry. For example, [500, 300, 0, ...]
		// plus 400 stops at position 1.
		for(position = 0; position < this.maxEntries; position++){
			if(score >= this.highScores[position]){
				break;
			}
		}
		
		// A score lower than every entry is not inserted
		if(position < this.maxEntries){
			// Shifts entries below the slot down by one, starting from the bottom so that no entry
			// is overwritten before it moves; the old last entry falls off. The example becomes
			// [500, 400, 300, 0, ...].
			for(int i = maxEntries - 2; i >= position; i--){
				this.highScores[i + 1] = this.highScores[i];
			}
			this.highScores[position] = score;
		}
		// All ten entries, including empty zeros, are re-encoded and then written together in a
		// single commit.
		for(int i = 0; i < this.maxEntries; i++){
			this.highScoreStrings[i] = RsaCodec.encode(String.valueOf(this.highScores[i]));
		}
		
		this.prefs.edit().putString("HIGHSCORE0", highScoreStrings[0])
				.putString("HIGHSCORE1", highScoreStrings[1])
				.putString("HIGHSCORE2", highScoreStrings[2])
				.putString("HIGHSCORE3", highScoreStrings[3])
				.putString("HIGHSCORE4", highScoreStrings[4])
				.putString("HIGHSCORE5", highScoreStrings[5])
				.putString("HIGHSCORE6", highScoreStrings[6])
				.putString("HIGHSCORE7", highScoreStrings[7])
				.putString("HIGHSCORE8", highScoreStrings[8])
				.putString("HIGHSCORE9", highScoreStrings[9]).commit();
	}
	
	public final void addTime(int time){
		this.loadTimes();
		int position = 0;
		// Uses the same insertion as addHighScore: times are kept largest first, and a new time
		// goes above any equal entry.
		for(position = 0; position < this.maxEntries; position++){
			if(time >= this.times[position]){
				break;
			}
		}
		
		// A time lower than every entry is not inserted
		if(position < this.maxEntries){
			for(int i = this.maxEntries - 2; i >= position; i--){
				this.times[i + 1] = this.times[i];
			}
			this.times[position] = time;
		}
		for(int i = 0; i < this.maxEntries; i++){
			this.timeStrings[i] = RsaCodec.encode(String.valueOf(this.times[i]));
		}
		
		this.prefs.edit().putString("TIME0", this.timeStrings[0])
				.putString("TIME1", this.timeStrings[1])
				.putString("TIME2", this.timeStrings[2])
				.putString("TIME3", this.timeStrings[3])
				.putString("TIME4", this.timeStrings[4])
				.putString("TIME5", this.timeStrings[5])
				.putString("TIME6", this.timeStrings[6])
				.putString("TIME7", this.timeStrings[7])
				.putString("TIME8", this.timeStrings[8])
				.putString("TIME9", this.timeStrings[9]).commit();
	}

	public void setAchieved(int index){
		this.prefs.edit().putBoolean("ACHIEVE" + index, true).commit();
	}
	
	/**
	 * The cache is updated before the commit, so getBrainStrength shows the new value even if the
	 * write fails. Each call also logs at error level.
	 */
	public void setBrainStrength(int brain){
		GameSettings.brainStrength=brain;
		Log.e("GameSetting", "setBrainNum:"+brain);
		this.prefs.edit().putInt("brainstr", brain).commit();
	}
	
	public void setGameScreen(int screenType){
		this.prefs.edit().putInt("gamescreen", screenType).commit();
	}
	
	public void setLevelScore(int levelId, int score){
		this.prefs.edit().putInt("levelscore" + levelId, score).commit();
	}
	
	public void setLevelStar(int levelId, int star){
		this.prefs.edit().putInt("levelstar" + levelId, star).commit();
	}
	
	public void setLightningStrength(int strength){
		GameSettings.lightningStrength = strength;
		this.prefs.edit().putInt("lightningstr", strength).commit();
	}
	
	public void setMeatStrength(int strength){
		GameSettings.meatStrength = strength;
		this.prefs.edit().putInt("meatstr", strength).commit();
	}
	
	public void setMineStrength(int strength){
		GameSettings.mineStrength = strength;
		this.prefs.edit().putInt("minestr", strength).commit();
	}
	
	public void setMusicOn(boolean music){
		GameSettings.musicOn = music;
		this.prefs.edit().putBoolean("MusicOn", music).commit();
	}
	
	public void setBlueKills(int blue){
		this.prefs.edit().putInt("blue", blue).commit();
	}
	
	public void setDogKills(int kills){
		this.prefs.edit().putInt("", kills).commit();
	}
	
	public void setFatKills(int kills){
		this.prefs.edit().putInt("", kills).commit();
	}
	
	public void setGreenKills(int green){
		this.prefs.edit().putInt("green", green).commit();
	}
	
	public void setPurpleKills(int purple){
		this.prefs.edit().putInt("purple", purple).commit();
	}
	
	public void setSoundOn(boolean sound){
		GameSettings.soundOn = sound;
		this.prefs.edit().putBoolean("SoundOn", sound).commit();
	}
	
	public void setLightningUses(int light){
		this.prefs.edit().putInt("light", light).commit();
	}
	
	public void setMeatUses(int meat){
		this.prefs.edit().putInt("meat", meat).commit();
	}
	
	public void setMineUses(int mine){
		this.prefs.edit().putInt("usemine", mine).commit();
	}
	
	public void setTotalBrain(int brain){
		this.prefs.edit().putInt("totalbrain", brain).commit();
	}
	
	public void setVibrator(boolean vibrator){
		this.prefs.edit().putBoolean("vibrator", vibrator).commit();
	}
	
	/**
	 * Set the signed date
	 * @param signdate
	 */
	public void setSign(String signdate){
		this.prefs.edit().putString("sign", signdate).commit();
	}
	
	public String getSign(){
		return this.prefs.getString("sign", "");
	}
	
	/**
	 * Mark the gift package as claimed
	 */
	public void markGiftClaimed(){
		this.prefs.edit().putBoolean("gift", true).commit();
	}
	
	/**
	 * Show if the gift package has been claimed
	 */
	public boolean isGiftClaimed(){
		return this.prefs.getBoolean("gift", false);
	}
	
	/**
	 * Mark the free win reward as claimed 
	 */
	public void markWinFree(){
		this.prefs.edit().putBoolean("winfree", true).commit();
	}
	
	public boolean isWinFree(){
		return this.prefs.getBoolean("winfree", false);
	}
	
	/**
	 * Add or subtract from each tool strength value
	 * @param brain amount added to the brains
	 * @param meat amount added to the meat strength
	 * @param lightning amount added to the lightning strength
	 * @param mine amount added to the mine strength
	 */
	public static void addStrengths(int brain,int meat,int lightning,int mine){
		// Each delta may be negative. Deltas are added to the cached strengths with no lower bound
		// and saved through the setters, one commit per tool. For example addStrengths(20,0,0,0)
		// with 5 brains stores 25.
		GameSettings instance = GameSettings.getInstance();
		
		instance.setBrainStrength(GameSettings.getBrainStrength()+brain);
		instance.setMeatStrength(GameSettings.getMeatStrength()+meat);
		instance.setLightningStrength(GameSettings.getLightningStrength()+lightning);
		instance.setMineStrength(GameSettings.getMineStrength()+mine);
	}
}
