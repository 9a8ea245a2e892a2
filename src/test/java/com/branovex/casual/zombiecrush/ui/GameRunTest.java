/*
 * Plays runs through GameHost and checks the actors against the counters that GameState and
 * GameSettings keep. run boots a host, waits out LoadingScreen, shows a GameScreen in the given
 * mode and empties the game stage. Each test then places only its own actors at known points with
 * place or zombie. Taps, holds and drags go through the real touch path. The assertions read
 * score, combo, kill counts, achievements and item stocks, and finally test collision steps
 * directly.
 */
package com.branovex.casual.zombiecrush.ui;

import static org.junit.Assert.*;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.actor.*;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.GameScreen;
import com.branovex.casual.zombiecrush.screens.LoadingScreen;
import host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A run: taps, specials, items, pause; then the rules the actors rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRunTest {
	GameHost host;
	ControlStage hud;

	/** Starts a run in the given mode; the test places its own actors at fixed spots. */
	void run(int mode) {
		host = new GameHost(null);
		while (host.screen() instanceof LoadingScreen) host.frame();
		GameState.gameMode = mode;
		ZombieActivity.getGame().setScreen(new GameScreen(host.activity));
		hud = ((GameScreen) host.screen()).getHud();
		// Emptying the root removes anything the level had already put there, so a tap can only
		// land on an actor the test placed.
		hud.gameStage.getRoot().clearChildren();
	}

	<T extends MovingActor> T place(T actor, float x, float y) {
		actor.setPosition(x, y);
		hud.gameStage.addActor(actor);
		return actor;
	}

	ZombieActor zombie(float x, float y) {
		ZombieActor z = new ZombieActor(GameAssets.zombieLeft, GameAssets.zombieFront, GameAssets.zombieRight, GameAssets.zombieDead1Region, GameAssets.zombieDead2Region);
		z.setZombieType(ZombieType.ZOMBIE_1);
		return place(z, x, y);
	}

	@Test
	public void tapsCrushZombiesWithComboScoreAndAchievement() {
		run(101);
		ZombieActor a = zombie(50, 300), b = zombie(300, 300);
		// Taps aim 10 px inside an actor's lower-left corner.
		host.tap(a.getX() + 10, a.getY() + 10);
		host.tap(b.getX() + 10, b.getY() + 10);
		assertTrue(a.isCrushed() && b.isCrushed());
		assertEquals(2, GameState.combo);
		// The first crush is expected to score 10 and the second 11 at combo 2, 21 in all.
		assertEquals(10 + 11, GameState.score);
		assertTrue(GameSettings.getInstance().isAchieved(0));
		// Two seconds later the crushed actor is expected to have left its stage.
		host.waitSeconds(2);
		assertNull(a.getStage());
	}

	@Test
	public void specialsBehaveAsTheirClassesSay() {
		run(101);
		FatZombie fat = place(new FatZombie(GameAssets.fatZombie, GameAssets.headExplo, GameAssets.fatZombieExplo), 150, 400);
		// A 0.1 s hold leaves the fat zombie standing. A 3 s hold crushes it for 80, the only
		// points in this run so far.
		host.hold(fat.getX() + 20, fat.getY() + 20, 0.1f);
		assertFalse(fat.isCrushed());
		host.hold(fat.getX() + 20, fat.getY() + 20, 3f);
		assertTrue(fat.isCrushed());
		assertEquals(80, GameState.score);

		MomZombie mom = place(new MomZombie(GameAssets.momSprite, GameAssets.babySprite, GameAssets.zombieDead1Region, GameAssets.zombieDead2Region, GameAssets.zombieDead3Region, GameAssets.zombieDead1Region), 300, 600);
		// The first tap kills the mom without counting as a crush; the second tap crushes it.
		host.tap(mom.getX() + 10, mom.getY() + 10);
		assertTrue(mom.isDead() && !mom.isCrushed());
		host.tap(mom.getX() + 10, mom.getY() + 10);
		assertTrue(mom.isCrushed());

		DiggerZombie digger = place(new DiggerZombie(GameAssets.digerWalk, GameAssets.digerDig, GameAssets.digerUp, GameAssets.digerHat), 20, 150);
		// After setState(3) a tap leaves the digger uncrushed; after setState(0) the same tap
		// crushes it.
		digger.setState(3);
		host.tap(digger.getX() + 10, digger.getY() + 10);
		assertFalse(digger.isCrushed());
		digger.setState(0);
		host.tap(digger.getX() + 10, digger.getY() + 10);
		assertTrue(digger.isCrushed());

		TeleportZombie tele = place(new TeleportZombie(GameAssets.teleport, GameAssets.teleAni), 300, 150);
		host.tap(tele.getX() + 10, tele.getY() + 10);
		assertTrue(tele.isCrushed());

		Civilian survivor = place(new Civilian(GameAssets.surLeft, GameAssets.surFront, GameAssets.surRight, GameAssets.surDeadRegion), 200, 250); // clear of the HUD items along the bottom (a tap on one fires it)
		// A survivor tap is expected to add no score, show the mode panel and stop play.
		int score = GameState.score;
		host.tap(survivor.getX() + 10, survivor.getY() + 10);
		assertEquals(score, GameState.score);
		assertTrue(hud.modeSelectPanel.panel.isVisible());
		assertFalse(GameState.isPlaying());
	}

	@Test
	public void momsDeathPlaysTheDeadFramesFromItsStartAndLetsGoOfTheSecondPress() {
		run(101);
		// TextureRegion keeps Object equality, so these fresh copies let contains below match only
		// the exact regions given to this mom, not the shared GameAssets ones.
		com.badlogic.gdx.graphics.g2d.TextureRegion frame = new com.badlogic.gdx.graphics.g2d.TextureRegion(GameAssets.zombieDead3Region), pressed = new com.badlogic.gdx.graphics.g2d.TextureRegion(GameAssets.zombieDead1Region);
		MomZombie mom = place(new MomZombie(GameAssets.momSprite, GameAssets.babySprite, GameAssets.zombieDead1Region, GameAssets.zombieDead2Region, frame, pressed), 300, 600);
		host.tap(mom.getX() + 10, mom.getY() + 10);
		host.waitSeconds(1); // the baby's appear frames have run out
		host.tap(mom.getX() + 10, mom.getY() + 10);
		java.util.List<Object> drawn = new java.util.ArrayList<>();
		// This SpriteBatch records the region of each call to this draw overload instead of
		// drawing it.
		mom.draw(new com.badlogic.gdx.graphics.g2d.SpriteBatch() {
			@Override
			public void draw(com.badlogic.gdx.graphics.g2d.TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
				drawn.add(region);
			}
		}, 1);
		// After the second tap, the dead frames are expected to start at deathAnim's first key
		// frame and to include frame, but never pressed.
		assertTrue(drawn.contains(GameAssets.deathAnim.getKeyFrames()[0]));
		assertTrue(drawn.contains(frame));
		assertFalse(drawn.contains(pressed));
	}

	@Test
	public void itemsWorkFromADragOnlyWhileTheRunPlays() {
		run(101);
		GameSettings.getInstance().setLightningStrength(1);
		GameSettings.getInstance().setMineStrength(0);
		ZombieActor struck = zombie(200, 300);
		// Dragging the lightning item from 50,40 to 240,340 is expected to spend its one charge
		// and strike the zombie at 200,300.
		host.drag(50, 40, 240, 340);
		host.frame();
		assertEquals(0, GameSettings.getLightningStrength());
		assertTrue(struck.isCrushed());
		host.tap(210, 40); // no mines left: the run pauses and the offer (message 23) is asked for
		assertTrue(hud.isSettingsShown());
		assertFalse(GameState.isPlaying());
		host.tap(130, 610); // resume
		assertTrue(GameState.isPlaying());
		// under the pause panel and under the continue panel a mine spends nothing and acts on nothing
		GameScreen screen = (GameScreen) host.screen();
		GameSettings.getInstance().setMineStrength(1);
		ZombieActor spared = zombie(300, 600); // clear of the lightning band at 340
		host.tap(440, 710); // pause button
		assertTrue(hud.isSettingsShown());
		host.drag(210, 40, 240, 560);
		host.tap(130, 610); // resume
		screen.refresh(); // a lost run offers to continue
		host.frame();
		host.drag(210, 40, 240, 560);
		host.frame();
		assertEquals(1, GameSettings.getMineStrength());
		assertFalse(spared.isCrushed());
		// revive leaves the continue panel. Now the same mine drag spends the one mine and crushes
		// both the spared zombie and a fat zombie placed nearby.
		screen.revive();
		host.frame();
		FatZombie fat = place(new FatZombie(GameAssets.fatZombie, GameAssets.headExplo, GameAssets.fatZombieExplo), 100, 500);
		host.drag(210, 40, 240, 560);
		host.frame();
		assertEquals(0, GameSettings.getMineStrength());
		assertTrue(spared.isCrushed() && fat.isCrushed());
	}

	/**
	 * Each call places a fresh zombie at 100,400 and taps inside it, so count calls mean count
	 * crushes.
	 */
	void crush(int count) {
		for (int i = 0; i < count; i++) {
			zombie(100, 400);
			host.tap(110, 410);
		}
	}

	@Test
	public void killTotalsCarryOverToTheNextStartAndEarnTheirAchievement() {
		run(101);
		crush(30);
		host.tap(440, 710); // pause
		host.tap(130, 370); // menu: the run is left
		GameState.blueKills = 0; // a new start is a new process
		run(101);
		// The new host rebuilds GameSettings from storage, and the 30 kills are expected to come
		// back from it.
		assertEquals(30, GameState.blueKills);
		crush(20);
		host.tap(440, 710);
		host.tap(130, 370);
		// A new GameScreen on the same host keeps the counters in memory.
		ZombieActivity.getGame().setScreen(new GameScreen(host.activity));
		hud = ((GameScreen) host.screen()).getHud();
		// 30 + 20 + 1 makes 51 kills, and achievement 4 is expected by the last one.
		crush(1);
		assertTrue(GameSettings.getInstance().isAchieved(4));
	}

	@Test
	public void rewardAndFatAchievementThresholds() {
		run(102);
		GameSettings settings = GameSettings.getInstance();
		// With achievements 16 to 18 already set, 9000 is expected to earn 19, and 8999 falls one
		// short.
		for (int i = 16; i < 19; i++) settings.setAchieved(i);
		GameState.score = 8999;
		MovingActor.unlockNextReward();
		assertFalse(settings.isAchieved(19));
		GameState.score = 9000;
		MovingActor.unlockNextReward();
		assertTrue(settings.isAchieved(19));
		// 19 stored fat kills plus one activated fat zombie is expected to earn achievement 13 but
		// not 14.
		settings.setFatKills(19);
		place(new FatZombie(GameAssets.fatZombie, GameAssets.headExplo, GameAssets.fatZombieExplo), 100, 100).activate();
		assertTrue(settings.isAchieved(13));
		assertFalse(settings.isAchieved(14));
	}

	@Test
	public void whatWalkedBelowTheBottomLeavesTheStoryStage() {
		run(103);
		// y -150 is below the bottom, and one frame in story mode 103 is expected to remove the
		// zombie from the stage.
		ZombieActor gone = zombie(100, -150);
		host.frame();
		assertNull(gone.getStage());
	}

	@Test
	public void collisionBlocksAStepOntoTheActorBelow() {
		run(101);
		// above starts 1 px clear of below's top, so a 5 px step down would overlap and is
		// refused. The list is cleared first so only these two take part. Moved to x 300, above no
		// longer overlaps sideways, and the step lands at below.y + height + 1 - 5.
		ZombieActor below = zombie(100, 100), above = zombie(100, 100 + below.getHeight() + 1);
		com.badlogic.gdx.utils.SnapshotArray list = hud.gameStage.getCollisionActors();
		list.clear();
		list.add(below);
		list.add(above);
		assertFalse(above.moveWithCollision(0, -5));
		above.setPosition(300, above.getY());
		assertTrue(above.moveWithCollision(0, -5));
		assertEquals(below.getY() + below.getHeight() + 1 - 5, above.getY(), 0.01f);
		// an actor above that starts further right but overlaps holds back the lower one's sideways step
		above.setPosition(100 + below.getWidth() / 2, 100 + below.getHeight() + 1);
		// below's x is expected to stay 100.
		below.moveWithCollision(5, 5);
		assertEquals(100, below.getX(), 0);
	}
}
