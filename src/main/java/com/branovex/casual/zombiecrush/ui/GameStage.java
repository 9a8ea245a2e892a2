/*
 * Runs one level of play on a 480x800 stage. The constructor chooses the first wave from
 * GameState.gameMode. Each act call collects the live actors, may play one random ambient sound,
 * sorts the actors, runs any lightning or lure window, and then asks the level whether its wave is
 * over. When it is, story mode (103) adds to maxScore and finally awards stars, while the other
 * modes advance endlessLevel against scoreThresholds. Progress is kept in static GameState fields
 * rather than in the stage. startLightning, stunNearby and the touch overrides are the entry
 * points that input uses to reach the actors.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.actor.Civilian;
import com.branovex.casual.zombiecrush.actor.DiggerZombie;
import com.branovex.casual.zombiecrush.actor.FatZombie;
import com.branovex.casual.zombiecrush.actor.MomZombie;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.TeleportZombie;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.level.Level;
import com.branovex.casual.zombiecrush.level.LevelFactory;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.screens.GameScreen;
import com.branovex.casual.zombiecrush.resources.GameAssets;

import java.util.Comparator;
import java.util.Random;

/** 
 * Stage that runs the current level: it collects and sorts the live actors,
 * plays ambient sounds, applies lightning effects and advances the waves.
 */
public final class GameStage extends Stage
{
	/**
	 * True during the lightning window armed by startLightning; act clears it once elapsed reaches
	 * 3 seconds.
	 */
	public boolean flashing;

	/**
	 * While true, act pulls living zombies toward (lureX, lureY) for 3 seconds, then removes lure
	 * and stops them.
	 */
	boolean luring;

	/**
	 * Seconds since startLightning, advanced only while flashing.
	 */
	float elapsed;

	/**
	 * Y line the lightning sweeps; an actor is struck only when its span from getY() to
	 * getY()+getHeight() strictly contains it.
	 */
	float threshold;

	Image lure;

	float lureX;

	float lureY;

	/**
	 * Seconds accumulated while luring, compared against 3.
	 */
	float lureTime;

	/**
	 * Ring of 20 effect images, created on the first spawnLightning; slot lightningCount is filled
	 * next.
	 */
	Image[] lightningImages;

	/**
	 * Set by pause; while true, act returns before running actions, collecting actors or checking
	 * waves.
	 */
	boolean stopped = false;

	/**
	 * Same array object for the stage's life until dispose; act clears and refills it every frame,
	 * so holders of getCollisionActors see the new contents.
	 */
	SnapshotArray actors = new SnapshotArray();

	/**
	 * Ordering applied to actors after each rebuild in act.
	 */
	public final Comparator actorComparator = new ActorYComparator(this);

	/**
	 * Per-frame flags, reset and set during collection, that gate the random ambient sounds.
	 */
	boolean hasDog = false;
	boolean hasCivilian = false;
	boolean hasZombie = false;

	boolean active = true;
	int clickCount = 0;
	int clickCheck = 0;

	/**
	 * Lazy-init flag for the lightning ring; the first spawnLightning resets lightningIndex and
	 * lightningCount along with allocating the array.
	 */
	boolean firstLightning = true;
	int lightningIndex = 0;
	int lightningCount = 0;

	// effect codes passed to spawnLightning
	private final int CODE_ZOMBIE = 101;
	private final int CODE_DOG = 1;
	private final int CODE_DIGGER = 2;
	private final int CODE_TELE = 3;
	private final int CODE_MOTHER = 4;
	private final int CODE_BABY = 5;

	/**
	 * Banner shown when the endless wave advances in mode 101.
	 */
	Group levelGroup;
	/**
	 * Banner shown when a story wave reaches storyWaves - 1.
	 */
	Group finalWaveGroup;

	/**
	 * Drives the ambient sounds: one of 100 values is drawn per frame, and only 10, 20 and 30 can
	 * play anything.
	 */
	Random random = new Random();

	/**
	 * Owning screen; its HUD is refreshed when a wave advances.
	 */
	GameScreen game;

	long startTime;

	/**
	 * Current wave; while null, act posts ShowPauseScreenRunnable instead of advancing.
	 */
	Level level;

	/**
	 * Picks the first wave from GameState.gameMode: 103 uses the story factory, 101 and 102 both
	 * take level 0, and any other mode leaves level null.
	 */
	public GameStage(GameScreen gameScreen, SpriteBatch spritebatch)
	{
		super(new StretchViewport(480, 800), spritebatch);
		game = gameScreen;
		startTime = System.currentTimeMillis();
		// Story mode resets wavesPassed, elapsed and maxScore here; wavesPassed then counts the story waves
		// that have been passed.
		if (GameState.gameMode == 103) {
			level = LevelFactory.getFirstStoryLevel(GameState.storyLevel, this);
			GameState.wavesPassed = 0;
			GameState.elapsed = 0.0F;
			GameState.maxScore = 0;
			if (level != null) {
				// first counts plain objects, that is, everything that is not a special zombie or
				// a survivor.
				int first = (level.getNumberOfObjects() - level.getNumberOfFat()
						- level.getNumberOfDigger() - level.getNumberOfMom()
						- level.getNumberOfTeleporters() - level.getNumberOfSurvivors());
				// second is every non-survivor object, and second*(second-1)/2 is the sum
				// 0+1+...+(second-1).
				int second = level.getNumberOfObjects()
						- level.getNumberOfSurvivors();
				// Example: 10 objects, 2 fat, 1 digger, 2 survivors gives first=5 and second=8, so
				// 50+160+30+28 = 268.
				GameState.maxScore = 10
						* first
						+ (level.getNumberOfFat() * 80
								+ level.getNumberOfDigger() * 30
								+ level.getNumberOfMom() * 40 + level
								.getNumberOfTeleporters() * 20)
						+ second * (second - 1) / 2 + GameState.maxScore;
				// waveCount is raised only when a story level was built.
				GameState.waveCount++;
			}
		} else if (GameState.gameMode == 102) {
			// Modes 102 and 101 start identically; they differ only in act, where only 101 shows
			// the wave banner.
			level = LevelFactory.getLevel(0, this);
		} else if (GameState.gameMode == 101) {
			level = LevelFactory.getLevel(0, this);
		}
	}

	/**
	 * Freezes the stage: act returns at once from now on, so actor actions and wave logic stop.
	 */
	public final void pause() {
		stopped = true;
	}

	/**
	 * Steps run in a fixed order each frame, and later steps read what earlier ones set: actions,
	 * collection and flags, sound, sort, lightning, lure, then the wave check.
	 */
	@Override
	public final void act(float delta) {
		if (stopped) {
			return;
		}
		// Actor actions, including banner and effect removal runnables, run before the collection
		// pass.
		super.act(delta);
		hasDog = false;
		hasCivilian = false;
		hasZombie = false;
		// GameState.deadCount is recounted every frame as the number of dead non-civilian actors.
		GameState.deadCount = 0;
		actors.clear();
		for (Actor actor : getRoot().getChildren()) {
			// Civilians always pass this test, so a dead civilian is still collected and never
			// counted in GameState.deadCount.
			if ((actor instanceof Civilian) || !"dead".equals(actor.getName())) {
				// ZombieActors are split by getZombieType into dogs and other zombies.
				if ((actor instanceof ZombieActor)) {
					actors.add(actor);
					if (((ZombieActor) actor).getZombieType() == ZombieType.DOG) {
						hasDog = true;
					} else {
						hasZombie = true;
					}
				} else if (((actor instanceof FatZombie))
						|| ((actor instanceof Civilian))) {
					actors.add(actor);
					if ((actor instanceof Civilian)) {
						hasCivilian = true;
					} else {
						hasZombie = true;
					}
				} else if (((actor instanceof MomZombie))
						|| ((actor instanceof DiggerZombie))
						|| ((actor instanceof TeleportZombie))) {
					// Live actors of any class not tested here are left out of actors and set no
					// flag.
					actors.add(actor);
					hasZombie = true;
				}
			} else {
				// Any non-civilian actor named dead is counted here, whatever its class.
				GameState.deadCount += 1;
			}
		}

		// Each sound has a 1-in-100 chance per frame and plays only when its flag is set; the
		// other 97 values do nothing.
		switch (random.nextInt(100)) {
		case 10:
			if (hasCivilian) {
				GameAssets.playSound(GameAssets.survivorSound);
			}
			break;

		case 30:
			if (hasZombie) {
				GameAssets.playSound(GameAssets.zombieSound);
			}
			break;

		case 20:
			if (hasDog) {
				GameAssets.playSound(GameAssets.dogSound);
			}
			break;
		}

		// Sorting after every rebuild means getCollisionActors hands out actors in actorComparator
		// order.
		actors.sort(actorComparator);

		// For 3 seconds after startLightning, actors whose vertical span crosses threshold are struck;
		// dead actors and civilians are skipped.
		if (flashing) {
			// Measured with Gdx.graphics.getDeltaTime(), not the delta passed to act.
			elapsed = elapsed + Gdx.graphics.getDeltaTime();
			if (elapsed < 3.0F) {
				for (Actor child : getRoot().getChildren()) {

					// Example: threshold 300 strikes an actor at y 280 with height 40, since 280 <
					// 300 < 320, but not one at y 300 or one whose top is at 300.
					if ((child instanceof Civilian)
							|| (child.getY() >= threshold)
							|| (child.getY()
									+ child.getHeight() <= threshold)
							|| ("dead".equals(child.getName()))) {
						continue;
					}
					// Each class reacts differently: ZombieActors die with a dog or zombie effect,
					// fat zombies are activated, and the others die silently with their own effect
					// image.
					if ((child instanceof ZombieActor)) {
						((ZombieActor) child).die();
						if (((MovingActor) child).getZombieType() == ZombieType.DOG) {
							spawnLightning(child.getX(), child.getY(), CODE_DOG);
						} else {
							spawnLightning(child.getX(), child.getY(), CODE_ZOMBIE);
						}
					} else if ((child instanceof FatZombie)) {
						((FatZombie) child).activate();
					} else if ((child instanceof DiggerZombie)) {
						// A digger is struck only in state 0; in any other state it is passed over
						// with no effect.
						if (((DiggerZombie) child).getState() == 0) {
							((DiggerZombie) child).dieSilently();
							spawnLightning(child.getX(), child.getY(), CODE_DIGGER);
						}
					} else if ((child instanceof TeleportZombie)) {
						((TeleportZombie) child).dieSilently();
						spawnLightning(child.getX(), child.getY(), CODE_TELE);
					} else if ((child instanceof MomZombie)) {
						((MomZombie) child).dieSilently();
						// isDead is read after dieSilently, and its result selects the baby image
						// over the mother image.
						if (((MomZombie) child).isDead()) {
							spawnLightning(child.getX(), child.getY(), CODE_BABY);
						} else {
							spawnLightning(child.getX(), child.getY(), CODE_MOTHER);
						}
					}
				}

			} else {
				// The window closes on the first frame at or past 3 seconds, and that frame
				// strikes nothing.
				flashing = false;
			}
		}

		if (luring) {
			// Uses the frame time from Gdx.graphics, as the lightning timer does.
			lureTime = lureTime + Gdx.graphics.getDeltaTime();
			// For 3 seconds, living zombies above lureY are moved toward the lure point; after
			// that all of them are stopped.
			if (lureTime < 3.0F) {
				for (Actor child : getRoot().getChildren()) {

					if (((child instanceof ZombieActor))
							&& (child.getY() > lureY)
							&& (!"dead".equals(child.getName()))) {
						((ZombieActor) child).moveToward(lureX, lureY);
					}
				}

			} else {
				// When the window ends, lure is removed, every living ZombieActor is stopped once,
				// and luring is cleared.
				lure.remove();
				for (Actor child : getRoot().getChildren()) {

					if (((child instanceof ZombieActor))
							&& (!"dead".equals(child.getName()))) {
						((ZombieActor) child).stopMoving();
					}
				}

				luring = false;
			}
		}

		// Only a true result from level.act advances the wave; false leaves the wave running and
		// skips everything below.
		if (level == null || !level.act(delta)) {
			if (level == null) {
				// A null level posts ShowPauseScreenRunnable to run after this frame, and posts it
				// again on each later frame while level stays null.
				Gdx.app.postRunnable(new ShowPauseScreenRunnable(this));
			}
			return;
		}

		// Story mode: count the wave, then build the next one or finish the level.
		if (GameState.gameMode == 103) {
			// wavesPassed is incremented before getStoryNextLevel because it picks the next wave.
			GameState.wavesPassed++;
			// GameState.elapsed restarts at 0 for each new story wave, as it does in the
			// constructor.
			GameState.elapsed = 0.0F;
			game.getHud().update();
			level = LevelFactory.getStoryNextLevel(this, GameState.storyLevel,
					GameState.wavesPassed);
			// A null next wave ends the story level; stars are integer thirds, e.g. score 180 of
			// maxScore 268 gives 3*180/268 = 2.
			if (level == null) {
				// One star for each third of the level's best score (maxScore) that was reached.
				GameState.stars = Math.min(3, 3 * GameState.score / GameState.maxScore);
				// With stars, story levels 7, 14, 19, 29, 39 or 49 lead to the retry screen and other
				// values to the main screen; without stars the panel is refreshed.
				if (GameState.stars > 0) {
					if (GameState.storyLevel != 7 && GameState.storyLevel != 14
							&& GameState.storyLevel != 19 && GameState.storyLevel != 29
							&& GameState.storyLevel != 39 && GameState.storyLevel != 49) {
						Gdx.app.postRunnable(new ShowMainScreenRunnable(this));
					} else {
						Gdx.app.postRunnable(new ShowRetryScreenRunnable(this));
					}
				} else {
					Gdx.app.postRunnable(new RefreshPanelRunnable(this));
				}
				// Ends the frame without counting a wave or building a banner.
				return;
			}

			int first = (level.getNumberOfObjects() - level.getNumberOfFat()
					- level.getNumberOfDigger() - level.getNumberOfMom()
					- level.getNumberOfTeleporters() - level.getNumberOfSurvivors());
			int second = level.getNumberOfObjects()
					- level.getNumberOfSurvivors();
			// Same formula as the constructor, added on top of the maxScore of the earlier waves.
			GameState.maxScore = 10
					* first
					+ (level.getNumberOfFat() * 80
							+ level.getNumberOfDigger() * 30
							+ level.getNumberOfMom() * 40 + level
							.getNumberOfTeleporters() * 20)
					+ second * (second - 1) / 2 + GameState.maxScore;
			// Counts each further story wave that was built.
			GameState.waveCount++;

			// The final wave banner appears when the wave counter reaches storyWaves - 1.
			if (GameState.wavesPassed == GameState.storyWaves - 1) {
				// The banner is built on the single wave where the counter matches.
				finalWaveGroup = new Group();
				// Both atlases are created on demand when null; the banner image is read from
				// texture5Atlas.
				if (GameAssets.texture2Atlas == null) {
					GameAssets.texture2Atlas = new TextureAtlas("images/texture2");
				}
				if (GameAssets.texture5Atlas == null) {
					GameAssets.texture5Atlas = new TextureAtlas("images/texture5");
				}
				Image image = new Image(GameAssets.texture5Atlas.findRegion("finalwave"));
				image.setPosition(0.0F, 0.0F);
				finalWaveGroup.addActor(image);
				// Placed at 115,460 with origin 128,30, so the banner scales about that point of
				// the group.
				finalWaveGroup.setPosition(115F, 460F);
				finalWaveGroup.setOrigin(128F, 30F);
				addActor(finalWaveGroup);
				// The banner grows to 1.5 and fades to alpha 0 together over 1.2 s, then
				// RemoveFinalWaveGroupRunnable runs.
				ScaleToAction scaleAction = new ScaleToAction();
				scaleAction.setScale(1.5F);
				scaleAction.setDuration(1.2F);
				AlphaAction alphaAction = new AlphaAction();
				alphaAction.setAlpha(0.0F);
				alphaAction.setDuration(1.2F);
				ParallelAction parallelAction = new ParallelAction();
				parallelAction.addAction(scaleAction);
				parallelAction.addAction(alphaAction);
				Color color = finalWaveGroup.getColor();
				// Alpha is set to 1 first so the fade starts from fully visible.
				color.a = 1.0F;
				finalWaveGroup.setColor(color);
				RunnableAction runnableAction = new RunnableAction();
				runnableAction.setRunnable(new RemoveFinalWaveGroupRunnable(this));
				SequenceAction sequenceAction = new SequenceAction();
				sequenceAction.addAction(parallelAction);
				sequenceAction.addAction(runnableAction);
				finalWaveGroup.addAction(sequenceAction);
			}
			return;
		}

		// Other modes take the next wave from getNextLevel; a null result is handled next frame by
		// the null-level check above.
		level = LevelFactory.getNextLevel(this);
		GameState.waveCount++;
		// The wave advances once score reaches the threshold for the current wave.
		if (GameState.score >= GameState.scoreThresholds[GameState.endlessLevel]) {
			// It is clamped to the last index so that scoreThresholds[endlessLevel] stays in range;
			// reaching that index shows no banner, e.g. with length 5, going 3 to 4 stops here.
			if (++GameState.endlessLevel >= GameState.scoreThresholds.length - 1) {
				GameState.endlessLevel = GameState.scoreThresholds.length - 1;
				return;
			}
			// Only mode 101 shows the numbered banner; its label is 1-based (endlessLevel + 1).
			if (GameState.gameMode == 101) {
				// The HUD refresh and banner happen only in mode 101; mode 102 advances
				// endlessLevel with no banner.
				game.getHud().update();
				levelGroup = new Group();
				// This path loads no atlas, so texture5Atlas and texture1Atlas must already exist
				// here.
				Image image = new Image(GameAssets.texture5Atlas.findRegion("level"));
				image.setPosition(0.0F, 0.0F);
				// A new BitmapFont is built for each banner from font/blue48.fnt and the blue48
				// region.
				BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("font/blue48.fnt"), GameAssets.texture1Atlas.findRegion("blue48"));
				Label label = new Label(String.valueOf(GameState.endlessLevel + 1),
						new LabelStyle(bitmapFont, Color.WHITE));
				label.setPosition(95F, 0.0F);
				levelGroup.addActor(image);
				levelGroup.addActor(label);
				// Placed at 160,460 with origin 80,26, the point the banner scales about.
				levelGroup.setPosition(160F, 460F);
				levelGroup.setOrigin(80F, 26F);
				addActor(levelGroup);
				// The banner scales to 2 and fades out over 0.9 s, then RemoveLevelGroupRunnable
				// runs.
				ScaleToAction scaleAction = new ScaleToAction();
				scaleAction.setScale(2.0F);
				scaleAction.setDuration(0.9F);
				AlphaAction alphaAction = new AlphaAction();
				alphaAction.setAlpha(0.0F);
				alphaAction.setDuration(0.9F);
				ParallelAction parallelAction = new ParallelAction();
				parallelAction.addAction(scaleAction);
				parallelAction.addAction(alphaAction);
				Color color = levelGroup.getColor();
				color.a = 1.0F;
				levelGroup.setColor(color);
				RunnableAction runnableAction = new RunnableAction();
				runnableAction.setRunnable(new RemoveLevelGroupRunnable(this));
				SequenceAction sequenceAction = new SequenceAction();
				sequenceAction.addAction(parallelAction);
				sequenceAction.addAction(runnableAction);
				levelGroup.addAction(sequenceAction);
				return;
			}
		}
	}

	/** Shows a short fading shock effect at the given position, reusing a ring of 20 images. */
	private void spawnLightning(float x, float y, int type) {
		// The ring is allocated once, on the first call; later calls reuse it.
		if (firstLightning) {
			firstLightning = false;
			lightningIndex = 0;
			lightningCount = 0;
			lightningImages = new Image[20];
		}
		switch (type) {
		// Any code not matched below, including CODE_ZOMBIE (101), uses the lightingshock region.
		default:
			lightningImages[lightningCount] = new Image(
					GameAssets.texture1Atlas
							.findRegion("lightingshock"));
			break;

		case CODE_DOG:
			lightningImages[lightningCount] = new Image(
					GameAssets.texture1Atlas
							.findRegion("elecshockdead"));
			break;

		case CODE_DIGGER:
			lightningImages[lightningCount] = new Image(
					GameAssets.texture1Atlas.findRegion("eldigger"));
			break;

		case CODE_TELE:
			lightningImages[lightningCount] = new Image(
					GameAssets.texture1Atlas.findRegion("eltele"));
			break;

		case CODE_MOTHER:
			lightningImages[lightningCount] = new Image(
					GameAssets.texture1Atlas.findRegion("elmother"));
			break;

		case CODE_BABY:
			lightningImages[lightningCount] = new Image(
					GameAssets.texture1Atlas.findRegion("elbaby"));
			break;
		}
		// The image is added to the stage first and then placed at the struck actor's x and y.
		addActor(lightningImages[lightningCount]);
		lightningImages[lightningCount].setPosition(x, y);

		// No move amount is set, so this step only holds the image for 0.2 s before the 0.2 s
		// fade.
		MoveByAction moveByAction = new MoveByAction();
		moveByAction.setDuration(0.2F);
		AlphaAction alphaAction = new AlphaAction();
		alphaAction.setAlpha(0.0F);
		alphaAction.setDuration(0.2F);

		// Alpha is reset to 1 so the fade starts from fully visible.
		Color color = lightningImages[lightningCount].getColor();
		color.a = 1.0F;
		lightningImages[lightningCount].setColor(color);

		RunnableAction runnableAction = new RunnableAction();
		// RemoveLightningImageRunnable runs after the hold and fade finish.
		runnableAction.setRunnable(new RemoveLightningImageRunnable(this));

		SequenceAction sequenceAction = new SequenceAction();
		sequenceAction.addAction(moveByAction);
		sequenceAction.addAction(alphaAction);
		sequenceAction.addAction(runnableAction);

		lightningImages[lightningCount].addAction(sequenceAction);
		// Example: after slot 19, lightningCount wraps to 0, so the 21st effect reuses slot 0.
		lightningCount++;
		if (lightningCount > 19) {
			lightningCount = 0;
		}
	}

	@Override
	public final void dispose() {
		// The stage is disposed first, and then actors is emptied.
		super.dispose();
		actors.clear();
		// After dispose, getCollisionActors returns null.
		actors = null;
	}

	public final GameScreen getGame() {
		return game;
	}

	/**
	 * Returns the field itself, refilled in place by each act, not a copy.
	 */
	public final SnapshotArray getCollisionActors() {
		return actors;
	}

	/**
	 * Arms a 3-second strike window at yPosition; calling it again restarts the timer and moves
	 * the line.
	 */
	public final void startLightning(float yPosition) {
		threshold = yPosition;
		flashing = true;
		elapsed = 0f;
	}

	/**
	 * Hits each non-civilian, non-dead actor within 480 units of (startX, startY), measured from
	 * its x,y corner. Example: an offset of (240,320) is 400 away and is hit, while (288,384) is
	 * exactly 480 and is skipped.
	 */
	public final void stunNearby(float startX, float startY) {

		for (Actor child : getRoot().getChildren()) {


			if (child instanceof Civilian) {
				continue;
			}
			float x = child.getX();
			float y = child.getY();
			float dx = x - startX;
			float dy = y - startY;

			if ((float) Math.sqrt(dy * dy + dx * dx) >= 480F
					|| "dead".equals(child.getName())) {
				continue;
			}

			// ZombieActors get onPressChanged(true); the other zombie classes start their own
			// death calls.
			if ((child instanceof ZombieActor)) {
				((ZombieActor) child).onPressChanged(true);
			} else if ((child instanceof FatZombie)) {
				((FatZombie) child).triggerDeath();
			} else if ((child instanceof DiggerZombie)) {
				((DiggerZombie) child).startDeath();
			} else if ((child instanceof TeleportZombie)) {
				((TeleportZombie) child).die();
			} else if ((child instanceof MomZombie)) {
				((MomZombie) child).die();
			}
		}
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer,
			int button) {
		// pressCount counts every press, even when the stage handling throws.
		GameState.pressCount++;
		// Stays true if dispatch throws, so the touch is still reported as handled.
		boolean result = true;
		try {
			result = super.touchDown(screenX, screenY, pointer, button);
		} catch (Exception e) {

		}
		return result;
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer,
			int button) {
		// On release, combo and pressCount both return to 0 unless they are equal.
		if (GameState.combo != GameState.pressCount) {
			// Example: pressCount 3 with combo 2 resets both to 0, while pressCount 3 with combo 3
			// keeps both.
			GameState.combo = 0;
			GameState.pressCount = 0;
		}
		// The counters are reset before dispatch, so touchUp listeners already see the new values.
		return super.touchUp(screenX, screenY, pointer, button);
	}
}
