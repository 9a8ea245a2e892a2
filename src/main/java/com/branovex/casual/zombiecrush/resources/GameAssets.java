/*
 * Holds every sound, music track, atlas, region, frame animation and skeleton actor used by the
 * game in static fields, so any class can reach them directly. Loading takes three steps in order:
 * queueAssets puts the files on assetManager, the caller lets the manager finish loading them, and
 * fetchAssets then copies each loaded asset into its field and builds regions and background
 * choices before calling loadAnimations for the frame animations and skeleton actors. playSound,
 * playHitZombieSound, playMusic and stopMusic play these assets, checking the on/off flags in
 * GameSettings and a shared 300 ms sound throttle. disposeAll frees the atlases, audio and
 * skeleton data and then disposes assetManager itself.
 */
package com.branovex.casual.zombiecrush.resources;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.R;
import com.skeleton.animation.SkeletonActor;
import com.skeleton.animation.SkeletonLoader;

import java.util.Random;

/**
 * Every field and method here is static, so all state is shared by the whole process and each call
 * works on the same objects.
 */
public final class GameAssets {
	
	/**
	 * Set by fetchAssets from assetManager. disposeAll disposes each one and sets it back to null,
	 * so a second disposeAll skips it.
	 */
	public static TextureAtlas texture1Atlas;
	public static TextureAtlas texture2Atlas;
	public static TextureAtlas texture3Atlas;
	public static TextureAtlas texture4Atlas;
	public static TextureAtlas texture5Atlas;
	
	/**
	 * Also set by fetchAssets. helpAtlas, like texture1, texture2 and texture4, gets the extra
	 * region that addBlankRegion adds.
	 */
	public static TextureAtlas helpAtlas;
	public static TextureAtlas iconAtlas;
	public static TextureAtlas spareAtlas;
	public static TextureAtlas shopAtlas;
	public static TextureAtlas mainMenuAtlas;
	public static TextureAtlas zombiePackAtlas;
	
	/**
	 * Set by fetchAssets. Start and stop them through playMusic and stopMusic so the music setting
	 * and null checks apply.
	 */
	public static Music mainMenuMusic;
	public static Music gameMusic;
	public static Music gameOverMusic;
	
	/**
	 * Set by fetchAssets, except lightSound and the like, which are filled in the same way. Play
	 * these through playSound so the throttle and the sound setting apply.
	 */
	public static Sound buttonSound;
	public static Sound hitZombieSound;
	public static Sound hitZombieSound2;
	public static Sound hitZombieSound3;
	public static Sound lightSound;
	public static Sound bombSound;
	public static Sound zombieSound;
	public static Sound lostBloodSound;
	public static Sound meatSound;
	public static Sound sparkSound;
	public static Sound survivorSound;
	public static Sound teleportSound;
	public static Sound babyBornSound;
	public static Sound star1Sound;
	public static Sound star2Sound;
	public static Sound star3Sound;
	public static Sound countdownSound;
	public static Sound bossExploreSound;
	public static Sound chainSound;
	public static Sound dogSound;
	public static Sound diggerSound;
	public static Sound getTimeSound;
	public static Sound hitSurvivorSound;
	
	/**
	 * Copies of atlas regions made by fetchAssets or loadAnimations. backgroundRegion is not
	 * loaded on its own: it points at one of mainBgRegion1 to mainBgRegion3.
	 */
	public static TextureRegion highScoreRegion;
	public static TextureRegion backgroundRegion;
	
	public static TextureRegion retryIcon;
	public static TextureRegion retryIconPressed;
	public static TextureRegion menuIcon;
	public static TextureRegion menuIconPressed;
	
	public static TextureRegion gameOver;
	public static TextureRegion gameOverFrame;
	
	/**
	 * Five frames each at FRAME_DURATION, so one pass takes 0.5 s. The B variant draws its frames
	 * flipped on both axes.
	 */
	public static Animation<TextureRegion> gameOverAnimA;
	public static Animation<TextureRegion> gameOverAnimB;
	
	public static TextureRegion titleRegion;
	public static TextureRegion title1Region;
	
	public static TextureRegion moreGamesRegion;
	public static TextureRegion moreGamesRegion1;
	public static TextureRegion helpRegion;
	public static TextureRegion helpPushRegion;
	
	/**
	 * Each one is a 480x800 region cut from the top-left of its own texture. The textures come
	 * from the .jpg and .png files queued in queueAssets.
	 */
	public static TextureRegion mainBgRegion;
	public static TextureRegion mainBgRegion1;
	public static TextureRegion mainBgRegion2;
	public static TextureRegion mainBgRegion3;
	
	/**
	 * The plain 1 to 3 regions come from zombiedead1 to zombiedead3 and are also the frames of
	 * deathAnim. The B and C variants are filled in loadAnimations.
	 */
	public static TextureRegion zombieDead1Region;
	public static TextureRegion zombieDead2Region;
	public static TextureRegion zombieDead3Region;
	public static TextureRegion zombieDead1RegionB;
	public static TextureRegion zombieDead2RegionB;
	public static TextureRegion zombieDead3RegionB;
	public static TextureRegion zombieDead1RegionC;
	public static TextureRegion zombieDead2RegionC;
	public static TextureRegion zombieDead3RegionC;
	
	public static TextureRegion deadDogRegion;
	public static TextureRegion dogDeadPushRegion;
	
	public static TextureRegion surDeadRegion;
	
	public static TextureRegion deadRegionA1;
	public static TextureRegion deadRegionA2;
	public static TextureRegion deadRegionA3;
	public static TextureRegion deadRegionB1;
	public static TextureRegion deadRegionB2;
	public static TextureRegion deadRegionB3;
	public static TextureRegion deadRegionC1;
	public static TextureRegion deadRegionC2;
	public static TextureRegion deadRegionC3;
	public static TextureRegion noooRegion;
	
	public static TextureRegion chainRegion;

	public static TextureRegion shadowRegion;
	
	/**
	 * Built in loadAnimations, except fanAnim, which fetchAssets builds. Each frame is shown for
	 * FRAME_DURATION.
	 */
	public static Animation<TextureRegion> meatAnim;		
	public static Animation<TextureRegion> lightingAnim;
	public static Animation<TextureRegion> explodeAnim;
	public static Animation<TextureRegion> fanAnim;
	public static Animation<TextureRegion> effectAnimA;
	public static Animation<TextureRegion> effectAnimB;
	// the death splat drawn under every dying actor
	public static Animation<TextureRegion> deathAnim;
	/**
	 * Skeleton actors built in loadAnimations. Each is given an atlas and a looping flag there.
	 */
	public static SkeletonActor teleport;
	public static SkeletonActor teleAni;
	
	public static SkeletonActor brainSprite;
	
	/**
	 * Each set from A to H loads the same three skeleton resources (zombiefront, zombieright,
	 * zombieleft) again. The sets differ only in which atlas they draw from, which region replaces
	 * the head, and for F, G and H a hidden lefteye part.
	 */
	public static SkeletonActor zombieFrontSetA;
	public static SkeletonActor zombieRightSetA;
	public static SkeletonActor zombieLeftSetA;
	public static SkeletonActor zombieFrontSetB;
	public static SkeletonActor zombieRightSetB;
	public static SkeletonActor zombieLeftSetB;
	public static SkeletonActor zombieFrontSetC;
	public static SkeletonActor zombieRightSetC;
	public static SkeletonActor zombieLeftSetC;
	public static SkeletonActor zombieFrontSetD;
	public static SkeletonActor zombieRightSetD;
	public static SkeletonActor zombieLeftSetD;
	public static SkeletonActor zombieFrontSetE;
	public static SkeletonActor zombieRightSetE;
	public static SkeletonActor zombieLeftSetE;
	public static SkeletonActor zombieFrontSetF;
	public static SkeletonActor zombieRightSetF;
	public static SkeletonActor zombieLeftSetF;
	public static SkeletonActor zombieFrontSetG;
	public static SkeletonActor zombieRightSetG;
	public static SkeletonActor zombieLeftSetG;
	public static SkeletonActor zombieFrontSetH;
	public static SkeletonActor zombieRightSetH;
	public static SkeletonActor zombieLeftSetH;

	/**
	 * The base zombie actors, loaded with loadActor and drawn from texture1Atlas. They have no
	 * head swap.
	 */
	public static SkeletonActor zombieFront;
	public static SkeletonActor zombieRight;
	public static SkeletonActor zombieLeft;
	
	public static SkeletonActor fatZombie;
	public static SkeletonActor fatZombieExplo;
	public static SkeletonActor headExplo;
		
	public static SkeletonActor leftDog;
	public static SkeletonActor rightDog;
	public static SkeletonActor frontDog;
	
	public static SkeletonActor surRight;
	public static SkeletonActor surLeft;
	public static SkeletonActor surFront;
	
	public static SkeletonActor digerWalk;
	public static SkeletonActor digerDig;
	public static SkeletonActor digerUp;
	public static SkeletonActor digerHat;
	
	public static SkeletonActor momSprite;
	public static SkeletonActor babySprite;
	
	/**
	 * Shared by playHitZombieSound, to pick a hit variant, and by fetchAssets, to pick the
	 * background.
	 */
	private static Random random = new Random();
	
	public static String[] stringsA = {"", "",
			"", "",
			"", "",
			"", "",
			"", "",
			"", "",
			"", "",
			"", "",
			"",
			"",
			"",
			"", "",
			"", "",
			"", "", "",
			"", "", "",
			"", "",
			"", ""};

	
	public static String[] stringsB = {"", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"", "",
			"", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"", "", ""};
	
	// seconds each frame of the frame animations is shown
	public static final float FRAME_DURATION = 0.1f;
	
	/**
	 * Time in milliseconds at which playSound last accepted a call. There is one value for all
	 * sounds, so the throttle works across sounds, not per sound.
	 */
	public static long lastSoundTime;
	
	/**
	 * Must be assigned before queueAssets or fetchAssets runs. disposeAll calls dispose on it with
	 * no null check.
	 */
	public static AssetManager assetManager;
	
	
	/**
	 * Frees what the fields hold. Atlases are disposed and nulled. Music and sounds are disposed
	 * but keep their references. Each skeleton actor field that is set causes one static
	 * SkeletonActor.release() call.
	 */
	public static void disposeAll(){
		// The null check lets this run safely before fetchAssets has ever filled the atlas.
		if(texture1Atlas != null){
			texture1Atlas.dispose();
			texture1Atlas = null;
		}
		
		if(texture2Atlas != null){
			texture2Atlas.dispose();
			texture2Atlas = null;
		}
		
		if(texture3Atlas != null){
			texture3Atlas.dispose();
			texture3Atlas = null;
		}
		
		if(texture4Atlas != null){
			texture4Atlas.dispose();
			texture4Atlas = null;
		}

		if(texture5Atlas != null){
			texture5Atlas.dispose();
			texture5Atlas = null;
		}
		
		if(helpAtlas != null){
			helpAtlas.dispose();
			helpAtlas = null;
		}
		
		if(iconAtlas != null){
			iconAtlas.dispose();
			iconAtlas = null;
		}
		
		if(spareAtlas != null){
			spareAtlas.dispose();
			spareAtlas = null;
		}
		
		if(shopAtlas != null){
			shopAtlas.dispose();
			shopAtlas = null;
		}
		
		if(mainMenuAtlas != null){
			mainMenuAtlas.dispose();
			mainMenuAtlas = null;
		}
		
		if(zombiePackAtlas != null){
			zombiePackAtlas.dispose();
			zombiePackAtlas = null;
		}
		
		// Unlike the atlases, the audio fields are not reset to null after dispose.
		if(mainMenuMusic != null){
			mainMenuMusic.dispose();
		}
		
		if(gameMusic != null){
			gameMusic.dispose();
		}
		
		if(gameOverMusic != null){
			gameOverMusic.dispose();
		}
		
		if(buttonSound != null){
			buttonSound.dispose();
		}
		
		if(hitZombieSound != null){
			hitZombieSound.dispose();
		}
		
		if(hitZombieSound2 != null){
			hitZombieSound2.dispose();
		}

		if(hitZombieSound3 != null){
			hitZombieSound3.dispose();
		}
		
		if(babyBornSound != null){
			babyBornSound.dispose();
		}
		
		if(bombSound != null){
			bombSound.dispose();
		}
		
		if(chainSound != null){
			chainSound.dispose();
		}
		
		if(lightSound != null){
			lightSound.dispose();
		}
		if(lostBloodSound != null){
			lostBloodSound.dispose();
		}
		if(meatSound != null){
			meatSound.dispose();
		}
		
		if(sparkSound != null){
			sparkSound.dispose();
		}
		
		if(survivorSound != null){
			survivorSound.dispose();
		}
		
		if(zombieSound != null){
			zombieSound.dispose();
		}
		
		if(bossExploreSound != null){
			bossExploreSound.dispose();
		}
		
		if(countdownSound != null){
			countdownSound.dispose();
		}
		
		if(teleportSound != null){
			teleportSound.dispose();
		}
		
		if(star1Sound != null){
			star1Sound.dispose();
		}
		
		if(star2Sound != null){
			star2Sound.dispose();
		}
		
		if(star3Sound != null){
			star3Sound.dispose();
		}
		
		if(diggerSound != null){
			diggerSound.dispose();
		}
		
		if(getTimeSound != null){
			getTimeSound.dispose();
		}
		
		// release() is static and takes no argument, so the check only decides how many times it
		// runs, not which actor it frees.
		if(brainSprite != null){
			SkeletonActor.release();
		}
		
		if(zombieFront != null){
			SkeletonActor.release();
		}
		
		if(zombieRight != null){
			SkeletonActor.release();
		}
		if(zombieLeft != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetD != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetD != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetD != null){
			SkeletonActor.release();
		}
		
		if(fatZombie != null){
			SkeletonActor.release();
		}
		
		if(fatZombieExplo != null){
			SkeletonActor.release();
		}
		
		if(headExplo != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetA != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetA != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetA != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetC != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetC != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetC != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetB != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetB != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetB != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetE != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetE != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetH != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetH != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetH != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetH != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetG != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetG != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetG != null){
			SkeletonActor.release();
		}
		
		if(zombieFrontSetF != null){
			SkeletonActor.release();
		}
		
		if(zombieRightSetF != null){
			SkeletonActor.release();
		}
		
		if(zombieLeftSetF != null){
			SkeletonActor.release();
		}
		
		if(surFront != null){
			SkeletonActor.release();
		}
		if(surLeft != null){
			SkeletonActor.release();
		}
		if(surRight != null){
			SkeletonActor.release();
		}
		
		if(frontDog != null){
			SkeletonActor.release();
		}
		
		if(leftDog != null){
			SkeletonActor.release();
		}
		
		if(rightDog != null){
			SkeletonActor.release();
		}
		
		if(momSprite != null){
			SkeletonActor.release();
		}
		
		if(babySprite != null){
			SkeletonActor.release();
		}
		
		if(digerWalk != null){
			SkeletonActor.release();
		}
		
		if(digerDig != null){
			SkeletonActor.release();
		}
		
		if(digerUp != null){
			SkeletonActor.release();
		}
		
		if(digerHat != null){
			SkeletonActor.release();
		}
		
		if(teleport != null){
			SkeletonActor.release();
		}
		if(teleAni != null){
			SkeletonActor.release();
		}
		
		// Disposes everything the manager loaded in queueAssets, which includes the atlases and
		// audio fetched from it.
		assetManager.dispose();
		// Runs once more whether or not any actor was set.
		SkeletonActor.release();
	}
	
	/**
	 * Only puts files on the load queue. The caller must let assetManager finish loading them
	 * before fetchAssets, because each get there needs its asset already loaded.
	 */
	public static void queueAssets(){
		assetManager.load("images/mainbg.png", Texture.class);
		assetManager.load("images/mainmenubg1.jpg", Texture.class);
		assetManager.load("images/mainmenubg2.jpg", Texture.class);
		assetManager.load("images/mainmenubg3.jpg", Texture.class);
		// Atlas keys have no file extension. fetchAssets must ask for exactly the same strings to
		// get these atlases back.
		assetManager.load("images/icon", TextureAtlas.class);
		assetManager.load("images/mainmenu", TextureAtlas.class);
		assetManager.load("images/texture1", TextureAtlas.class);
		assetManager.load("images/texture2", TextureAtlas.class);
		assetManager.load("images/texture3", TextureAtlas.class);
		assetManager.load("images/texture4", TextureAtlas.class);
		assetManager.load("images/texture5", TextureAtlas.class);
		assetManager.load("images/shop", TextureAtlas.class);
		assetManager.load("images/help", TextureAtlas.class);
		assetManager.load("zombie.pack", TextureAtlas.class);
		// The three .ogg tracks are queued as Music, which is streamed, while the clips below are
		// queued as Sound.
		assetManager.load("sound/mainmenubg.ogg", Music.class);
		assetManager.load("sound/gamebg.ogg", Music.class);
		assetManager.load("sound/gameoverbg.ogg", Music.class);
		assetManager.load("sound/button.ogg", Sound.class);
		assetManager.load("sound/hitzombie.ogg", Sound.class);
		assetManager.load("sound/hitzombie2.ogg", Sound.class);
		assetManager.load("sound/hitzombie3.ogg", Sound.class);
		assetManager.load("sound/hitsurvivor.ogg", Sound.class);
		assetManager.load("sound/bomb.ogg", Sound.class);
		assetManager.load("sound/chain.ogg", Sound.class);
		assetManager.load("sound/dog.ogg", Sound.class);
		assetManager.load("sound/light.ogg", Sound.class);
		assetManager.load("sound/lostblood.ogg", Sound.class);
		assetManager.load("sound/meat.ogg", Sound.class);
		assetManager.load("sound/spark.ogg", Sound.class);
		assetManager.load("sound/survivor.ogg", Sound.class);
		assetManager.load("sound/zombie.ogg", Sound.class);
		assetManager.load("sound/babyborn.ogg", Sound.class);
		assetManager.load("sound/teleport.ogg", Sound.class);
		assetManager.load("sound/countdown.ogg", Sound.class);
		assetManager.load("sound/bossexplore.ogg", Sound.class);
		assetManager.load("sound/star1.ogg", Sound.class);
		assetManager.load("sound/star2.ogg", Sound.class);
		assetManager.load("sound/star3.ogg", Sound.class);
		assetManager.load("sound/digger.ogg", Sound.class);
		assetManager.load("sound/gettime.ogg", Sound.class);
	}
	
	/**
	 * nextInt(3) returns 0, 1 or 2, so each of the three variants is picked about one time in
	 * three and the default case is never reached. The chosen clip still goes through playSound,
	 * so a hit within 300 ms of the last sound is dropped.
	 */
	public static void playHitZombieSound(){
		switch(random.nextInt(3)){
			case 0:
				playSound(hitZombieSound);
				break;
			case 1:
				playSound(hitZombieSound2);
				break;
			case 2:
				playSound(hitZombieSound3);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Silently does nothing when music is off in GameSettings or music is null. The looping flag
	 * is set before play so it applies from the first pass.
	 */
	public static void playMusic(Music music, boolean looping){
		// The returned instance is not used. The call is made only for its effect before the
		// static musicOn flag is read.
		GameSettings.getInstance();
		if(GameSettings.musicOn && music != null){
			music.setLooping(looping);
			music.play();
		}
	}
	
	/**
	 * Unlike playMusic, this method does no null check, so sound must be set whenever sound is on.
	 */
	public static void playSound(Sound sound){
		// countdown and bomb sounds are not held back by the 300 ms throttle
		if(sound == countdownSound || sound == bombSound || System.currentTimeMillis() - lastSoundTime >= 300L){
			// The timestamp is updated before the soundOn check, so a call made while sound is off
			// still starts a new 300 ms window.
			lastSoundTime = System.currentTimeMillis();
			GameSettings.getInstance();
			if(GameSettings.soundOn){
				sound.play(1.0f);
			}
		}
	}
	
	/**
	 * Must run only after everything queued in queueAssets has loaded. It fills the audio fields,
	 * replaces the atlases, builds menu regions and backgrounds, and then calls loadAnimations,
	 * which depends on the atlas fields set here.
	 */
	public static void fetchAssets(){
		mainMenuMusic = assetManager.get("sound/mainmenubg.ogg", Music.class);
		gameMusic = assetManager.get("sound/gamebg.ogg", Music.class);
		gameOverMusic = assetManager.get("sound/gameoverbg.ogg", Music.class);
		buttonSound = assetManager.get("sound/button.ogg", Sound.class);
		hitZombieSound = assetManager.get("sound/hitzombie.ogg", Sound.class);
		// getTimeSound and hitSurvivorSound are fetched out of queue order. This has no effect,
		// since get looks each asset up by its key.
		getTimeSound = assetManager.get("sound/gettime.ogg", Sound.class);
		hitZombieSound2 = assetManager.get("sound/hitzombie2.ogg", Sound.class);
		hitZombieSound3 = assetManager.get("sound/hitzombie3.ogg", Sound.class);
		hitSurvivorSound = assetManager.get("sound/hitsurvivor.ogg", Sound.class);
		bombSound = assetManager.get("sound/bomb.ogg", Sound.class);
		babyBornSound = assetManager.get("sound/babyborn.ogg", Sound.class);
		chainSound = assetManager.get("sound/chain.ogg", Sound.class);
		dogSound = assetManager.get("sound/dog.ogg", Sound.class);
		lightSound = assetManager.get("sound/light.ogg", Sound.class);
		lostBloodSound = assetManager.get("sound/lostblood.ogg", Sound.class);
		meatSound = assetManager.get("sound/meat.ogg", Sound.class);
		sparkSound = assetManager.get("sound/spark.ogg", Sound.class);
		survivorSound = assetManager.get("sound/survivor.ogg", Sound.class);
		zombieSound = assetManager.get("sound/zombie.ogg", Sound.class);
		teleportSound = assetManager.get("sound/teleport.ogg", Sound.class);
		countdownSound = assetManager.get("sound/countdown.ogg", Sound.class);
		bossExploreSound = assetManager.get("sound/bossexplore.ogg", Sound.class);
		star1Sound = assetManager.get("sound/star1.ogg", Sound.class);
		star2Sound = assetManager.get("sound/star2.ogg", Sound.class);
		star3Sound = assetManager.get("sound/star3.ogg", Sound.class);
		diggerSound = assetManager.get("sound/digger.ogg", Sound.class);
		
		// Any atlas held from an earlier call is disposed before its field is overwritten below.
		if(texture1Atlas != null){
			texture1Atlas.dispose();
		}
		if(texture2Atlas != null){
			texture2Atlas.dispose();
		}
		if(texture3Atlas != null){
			texture3Atlas.dispose();
		}
		if(texture4Atlas != null){
			texture4Atlas.dispose();
		}
		if(texture5Atlas != null){
			texture5Atlas.dispose();
		}
		if(shopAtlas != null){
			shopAtlas.dispose();
		}
		if(mainMenuAtlas != null){
			mainMenuAtlas.dispose();
		}
		if(helpAtlas != null){
			helpAtlas.dispose();
		}
		if(iconAtlas != null){
			iconAtlas.dispose();
		}
		if(zombiePackAtlas != null){
			zombiePackAtlas.dispose();
		}
		
		texture1Atlas = assetManager.get("images/texture1", TextureAtlas.class);
		texture2Atlas = assetManager.get("images/texture2", TextureAtlas.class);
		texture3Atlas = assetManager.get("images/texture3", TextureAtlas.class);
		texture4Atlas = assetManager.get("images/texture4", TextureAtlas.class);
		texture5Atlas = assetManager.get("images/texture5", TextureAtlas.class);
		shopAtlas = assetManager.get("images/shop", TextureAtlas.class);
		mainMenuAtlas = assetManager.get("images/mainmenu", TextureAtlas.class);
		helpAtlas = assetManager.get("images/help", TextureAtlas.class);
		iconAtlas = assetManager.get("images/icon", TextureAtlas.class);
		zombiePackAtlas = assetManager.get("zombie.pack", TextureAtlas.class);
		// Only these four atlases get the extra region. texture3, shop, main menu, icon and zombie
		// pack are used as loaded.
		addBlankRegion(helpAtlas);
		addBlankRegion(texture1Atlas);
		addBlankRegion(texture2Atlas);
		addBlankRegion(texture4Atlas);
		
		// The loop adds fani1 to fani12, then fani13 and fani14 are added, for 14 frames. At 0.1 s
		// each, one cycle of fanAnim takes 1.4 s. Each name must exist in texture3Atlas, because
		// the region that findRegion returns is passed straight to the TextureRegion constructor.
		Array<TextureRegion> fanFrames = new Array<TextureRegion>();
		for(int index = 0; index < 12; index++){
			fanFrames.add(new TextureRegion(texture3Atlas.findRegion("fani" + (index + 1))));
		}
		fanFrames.add(new TextureRegion(texture3Atlas.findRegion("fani13")));
		fanFrames.add(new TextureRegion(texture3Atlas.findRegion("fani14")));
		fanAnim = new Animation<TextureRegion>(FRAME_DURATION, fanFrames);
		
		// Each field wraps its atlas region in a new TextureRegion object, so flipping or changing
		// it later does not change the region held by the atlas.
		helpRegion = new TextureRegion(mainMenuAtlas.findRegion("help"));
		helpPushRegion = new TextureRegion(mainMenuAtlas.findRegion("helppush"));
		highScoreRegion = new TextureRegion(zombiePackAtlas.findRegion("highscoren"));
		moreGamesRegion1 = new TextureRegion(zombiePackAtlas.findRegion("moregames1"));
		moreGamesRegion = new TextureRegion(zombiePackAtlas.findRegion("moregames"));
		titleRegion = new TextureRegion(mainMenuAtlas.findRegion("title"));
		title1Region = new TextureRegion(mainMenuAtlas.findRegion("title1"));
		chainRegion = new TextureRegion(mainMenuAtlas.findRegion("chain"));
		retryIcon = new TextureRegion(helpAtlas.findRegion("retryicon"));
		retryIconPressed = new TextureRegion(helpAtlas.findRegion("retryiconp"));
		menuIcon = new TextureRegion(helpAtlas.findRegion("menuicon"));
		menuIconPressed = new TextureRegion(helpAtlas.findRegion("menuiconp"));
		gameOverFrame = new TextureRegion(helpAtlas.findRegion("gameoverframe"));
		gameOver = new TextureRegion(helpAtlas.findRegion("gameover"));
		
		// Ten separate TextureRegion objects are made so that flipping the B frames below does not
		// also flip the A frames.
		TextureRegion animFrameA1 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameA2 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameA3 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameA4 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameA5 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameB1 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameB2 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameB3 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameB4 = new TextureRegion(helpAtlas.findRegion(""));
		TextureRegion animFrameB5 = new TextureRegion(helpAtlas.findRegion(""));
		// The A animation takes its five frames unflipped.
		gameOverAnimA = new Animation<TextureRegion>(FRAME_DURATION, animFrameA1, animFrameA2, animFrameA3, animFrameA4, animFrameA5);
		// the second animation uses mirrored frames
		animFrameB1.flip(true, true);
		animFrameB2.flip(true, true);
		animFrameB3.flip(true, true);
		animFrameB4.flip(true, true);
		animFrameB5.flip(true, true);
		gameOverAnimB = new Animation<TextureRegion>(FRAME_DURATION, animFrameB1, animFrameB2, animFrameB3, animFrameB4, animFrameB5);
		
		// Each region is cut to 480x800 from the top-left corner of its texture. A texture smaller
		// than that would be sampled outside its bounds.
		mainBgRegion1 = new TextureRegion(assetManager.get("images/mainmenubg1.jpg", Texture.class), 0, 0, 480, 800);
		mainBgRegion2 = new TextureRegion(assetManager.get("images/mainmenubg2.jpg", Texture.class), 0, 0, 480, 800);
		mainBgRegion3 = new TextureRegion(assetManager.get("images/mainmenubg3.jpg", Texture.class), 0, 0, 480, 800);
		mainBgRegion = new TextureRegion(assetManager.get("images/mainbg.png", Texture.class), 0, 0, 480, 800);
		
		// Chosen once per fetchAssets call: 0 picks bg1, 1 picks bg2, and 2 picks bg3 through the
		// default case.
		switch(random.nextInt(3)){
			case 0:
				backgroundRegion = mainBgRegion1;
				break;
			case 1:
				backgroundRegion = mainBgRegion2;
				break;
			default:
				backgroundRegion = mainBgRegion3;
				break;
		}
		// Runs last, because it reads texture1Atlas, texture2Atlas and texture4Atlas, which are
		// assigned above.
		loadAnimations();
	}
	
	// A pack file can't name a region "", so the atlases searched with "" get one plain placeholder under that name.
	private static void addBlankRegion(TextureAtlas atlas){
		// A 32x32 RGBA texture filled with magenta.
		Pixmap pixmap = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.MAGENTA);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		// The Texture holds its own copy of the pixel data once it is built, so the Pixmap can be
		// freed right away.
		pixmap.dispose();
		// Adding the texture to the atlas's texture set means the atlas's dispose also frees it.
		atlas.getTextures().add(texture);
		atlas.addRegion("", new TextureRegion(texture));
	}
	
	/**
	 * Builds the frame animations and dead-body regions from texture1Atlas and texture2Atlas, then
	 * loads each skeleton actor. Before each load, if the field is already set from an earlier
	 * call, SkeletonActor.release() is called first.
	 */
	private static void loadAnimations(){
		Array<TextureRegion> exploFrames = new Array<TextureRegion>();
		// The index runs from 1 to 11, giving explo1 to explo11: 11 frames, or 1.1 s per pass.
		for(int index = 1; index < 12; index++){
			exploFrames.add(new TextureRegion(texture2Atlas.findRegion("explo" + index)));
		}
		explodeAnim = new Animation<TextureRegion>(FRAME_DURATION, exploFrames);
		
		Array<TextureRegion> lightingFrames = new Array<TextureRegion>();
		// The index runs from 1 to 4, giving lighting1 to lighting4: four frames, or 0.4 s.
		for(int index = 1; index < 5; index++){
			lightingFrames.add(new TextureRegion(texture2Atlas.findRegion("lighting" + index)));
		}
		lightingAnim = new Animation<TextureRegion>(FRAME_DURATION, lightingFrames);
		
		Array<TextureRegion> meatFrames = new Array<TextureRegion>();
		// Same layout as lighting: meat1 to meat4, four frames, 0.4 s.
		for(int index = 1; index < 5; index++){
			meatFrames.add(new TextureRegion(texture2Atlas.findRegion("meat" + index)));
		}
		meatAnim = new Animation<TextureRegion>(FRAME_DURATION, meatFrames);
		
		TextureRegion effectFrameA1 = new TextureRegion(texture1Atlas.findRegion(""));
		TextureRegion effectFrameA2 = new TextureRegion(texture1Atlas.findRegion(""));
		TextureRegion effectFrameA3 = new TextureRegion(texture1Atlas.findRegion(""));
		TextureRegion effectFrameB1 = new TextureRegion(texture1Atlas.findRegion(""));
		TextureRegion effectFrameB2 = new TextureRegion(texture1Atlas.findRegion(""));
		TextureRegion effectFrameB3 = new TextureRegion(texture1Atlas.findRegion(""));
		// Three frames each, so each effect animation runs 0.3 s.
		effectAnimA = new Animation<TextureRegion>(FRAME_DURATION, effectFrameA1, effectFrameA2, effectFrameA3);
		effectAnimB = new Animation<TextureRegion>(FRAME_DURATION, effectFrameB1, effectFrameB2, effectFrameB3);
		
		zombieDead1Region = new TextureRegion(texture1Atlas.findRegion("zombiedead1"));
		zombieDead2Region = new TextureRegion(texture1Atlas.findRegion("zombiedead2"));
		zombieDead3Region = new TextureRegion(texture1Atlas.findRegion("zombiedead3"));
		zombieDead1RegionB = new TextureRegion(texture1Atlas.findRegion(""));
		zombieDead2RegionB = new TextureRegion(texture1Atlas.findRegion(""));
		zombieDead3RegionB = new TextureRegion(texture1Atlas.findRegion(""));
		zombieDead1RegionC = new TextureRegion(texture1Atlas.findRegion(""));
		zombieDead2RegionC = new TextureRegion(texture1Atlas.findRegion(""));
		zombieDead3RegionC = new TextureRegion(texture1Atlas.findRegion(""));
		deadDogRegion = new TextureRegion(texture1Atlas.findRegion("deaddog"));
		deadRegionA1 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionA2 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionA3 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionB1 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionB2 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionB3 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionC1 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionC2 = new TextureRegion(texture1Atlas.findRegion(""));
		deadRegionC3 = new TextureRegion(texture1Atlas.findRegion(""));
		dogDeadPushRegion = new TextureRegion(texture1Atlas.findRegion("dogdeadpush"));
		shadowRegion = new TextureRegion(texture1Atlas.findRegion("shadow"));
		surDeadRegion = new TextureRegion(texture1Atlas.findRegion("surdead"));
		noooRegion = new TextureRegion(texture1Atlas.findRegion("nooo"));
		// Reuses the three zombiedead regions above as frames, 0.3 s in all.
		deathAnim = new Animation<TextureRegion>(FRAME_DURATION, zombieDead1Region, zombieDead2Region, zombieDead3Region);
		
		// release() is static with no argument. It is called here only when an actor from an
		// earlier load exists, before the new one replaces it.
		if(frontDog != null){
			SkeletonActor.release();
		}
		// The cast works only on Android, where the libGDX application object is the Activity and
		// so is a Context. On any other backend it would throw ClassCastException.
		frontDog = SkeletonLoader.loadActor(R.drawable.frontdog, (Context) Gdx.app);
		// Sets which atlas the skeleton's parts are drawn from. The dogs, base zombies, set D, set
		// H, the fat zombie actors and the survivors use texture1Atlas.
		frontDog.setAtlas(texture1Atlas);
		frontDog.animation.setLooping(true);
		
		if(momSprite != null){
			SkeletonActor.release();
		}
		momSprite = SkeletonLoader.loadActor(R.drawable.mom, (Context) Gdx.app);
		momSprite.setAtlas(texture4Atlas);
		momSprite.animation.setLooping(true);
		
		if(babySprite != null){
			SkeletonActor.release();
		}
		babySprite = SkeletonLoader.loadActor(R.drawable.baby, (Context) Gdx.app);
		babySprite.setAtlas(texture4Atlas);
		babySprite.animation.setLooping(true);
		
		if(digerWalk != null){
			SkeletonActor.release();
		}
		digerWalk = SkeletonLoader.loadActor(R.drawable.digerwalk, (Context) Gdx.app);
		digerWalk.setAtlas(texture4Atlas);
		digerWalk.animation.setLooping(true);
		
		if(digerDig != null){
			SkeletonActor.release();
		}
		// digerDig, digerUp, teleAni and headExplo are the only actors set not to loop, so they
		// play once and stop at the end.
		digerDig = SkeletonLoader.loadActor(R.drawable.digerdig, (Context) Gdx.app);
		digerDig.setAtlas(texture4Atlas);
		digerDig.animation.setLooping(false);
		
		if(digerUp != null){
			SkeletonActor.release();
		}
		digerUp = SkeletonLoader.loadActor(R.drawable.digerup, (Context) Gdx.app);
		digerUp.setAtlas(texture4Atlas);
		digerUp.animation.setLooping(false);
		
		if(digerHat != null){
			SkeletonActor.release();
		}
		digerHat = SkeletonLoader.loadActor(R.drawable.digerhat, (Context) Gdx.app);
		digerHat.setAtlas(texture4Atlas);
		digerHat.animation.setLooping(true);
		
		if(teleport != null){
			SkeletonActor.release();
		}
		teleport = SkeletonLoader.loadActor(R.drawable.teleport, (Context) Gdx.app);
		teleport.setAtlas(texture4Atlas);
		teleport.animation.setLooping(true);
		
		if(teleAni != null){
			SkeletonActor.release();
		}
		teleAni = SkeletonLoader.loadActor(R.drawable.teleani, (Context) Gdx.app);
		teleAni.setAtlas(texture4Atlas);
		teleAni.animation.setLooping(false);
		
		if(leftDog != null){
			SkeletonActor.release();
		}
		leftDog = SkeletonLoader.loadActor(R.drawable.leftdog, (Context) Gdx.app);
		leftDog.setAtlas(texture1Atlas);
		leftDog.animation.setLooping(true);
		
		if(rightDog != null){
			SkeletonActor.release();
		}
		rightDog = SkeletonLoader.loadActor(R.drawable.rightdog, (Context) Gdx.app);
		rightDog.setAtlas(texture1Atlas);
		rightDog.animation.setLooping(true);
		
		if(zombieFront != null){
			SkeletonActor.release();
		}
		zombieFront = SkeletonLoader.loadActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFront.setAtlas(texture1Atlas);
		zombieFront.animation.setLooping(true);
		
		if(zombieRight != null){
			SkeletonActor.release();
		}
		zombieRight = SkeletonLoader.loadActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRight.setAtlas(texture1Atlas);
		zombieRight.animation.setLooping(true);
		
		if(zombieLeft != null){
			SkeletonActor.release();
		}
		zombieLeft = SkeletonLoader.loadActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeft.setAtlas(texture1Atlas);
		zombieLeft.animation.setLooping(true);
		
		if(zombieFrontSetA != null){
			SkeletonActor.release();
		}
		// The zombie sets and brain use loadSkinnedActor, while the dogs, mom, baby, digger,
		// teleport, base zombies and survivors use loadActor.
		zombieFrontSetA = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetA.setAtlas(texture2Atlas);
		zombieFrontSetA.animation.setLooping(true);
		
		if(brainSprite != null){
			SkeletonActor.release();
		}
		brainSprite = SkeletonLoader.loadSkinnedActor(R.drawable.brain, (Context) Gdx.app);
		brainSprite.setAtlas(texture2Atlas);
		brainSprite.animation.setLooping(true);
		
		if(zombieRightSetA != null){
			SkeletonActor.release();
		}
		zombieRightSetA = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetA.setAtlas(texture2Atlas);
		zombieRightSetA.animation.setLooping(true);
		
		if(zombieLeftSetA != null){
			SkeletonActor.release();
		}
		zombieLeftSetA = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetA.setAtlas(texture2Atlas);
		zombieLeftSetA.animation.setLooping(true);
		
		if(fatZombie != null){
			SkeletonActor.release();
		}
		fatZombie = SkeletonLoader.loadSkinnedActor(R.drawable.fatzombie, (Context) Gdx.app);
		fatZombie.setAtlas(texture1Atlas);
		fatZombie.animation.setLooping(true);
		
		if(headExplo != null){
			SkeletonActor.release();
		}
		headExplo = SkeletonLoader.loadSkinnedActor(R.drawable.headexplo, (Context) Gdx.app);
		headExplo.setAtlas(texture1Atlas);
		headExplo.animation.setLooping(false);
		
		if(fatZombieExplo != null){
			SkeletonActor.release();
		}
		fatZombieExplo = SkeletonLoader.loadSkinnedActor(R.drawable.fatzombieexplo, (Context) Gdx.app);
		fatZombieExplo.setAtlas(texture1Atlas);
		fatZombieExplo.animation.setLooping(true);
		
		if(zombieFrontSetB != null){
			SkeletonActor.release();
		}
		zombieFrontSetB = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetB.setAtlas(texture2Atlas);
		zombieFrontSetB.animation.setLooping(true);
		
		if(zombieRightSetB != null){
			SkeletonActor.release();
		}
		zombieRightSetB = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetB.setAtlas(texture2Atlas);
		zombieRightSetB.animation.setLooping(true);
		
		zombieLeftSetB = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetB.setAtlas(texture2Atlas);
		zombieLeftSetB.animation.setLooping(true);
		// Set B replaces each direction's head1 region after all three actors are loaded and given
		// texture2Atlas.
		zombieRightSetB.replaceRegion("righthead1", "");
		zombieLeftSetB.replaceRegion("lefthead1", "");
		zombieFrontSetB.replaceRegion("fronthead1", "");
		
		if(zombieFrontSetC != null){
			SkeletonActor.release();
		}
		zombieFrontSetC = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		// Set C uses the same skeletons as A but draws from texture4Atlas, with no region swap.
		zombieFrontSetC.setAtlas(texture4Atlas);
		zombieFrontSetC.animation.setLooping(true);
		
		if(zombieRightSetC != null){
			SkeletonActor.release();
		}
		zombieRightSetC = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetC.setAtlas(texture4Atlas);
		zombieRightSetC.animation.setLooping(true);
		
		if(zombieLeftSetC != null){
			SkeletonActor.release();
		}
		zombieLeftSetC = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetC.setAtlas(texture4Atlas);
		zombieLeftSetC.animation.setLooping(true);
		
		if(zombieFrontSetD != null){
			SkeletonActor.release();
		}
		zombieFrontSetD = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetD.setAtlas(texture1Atlas);
		zombieFrontSetD.animation.setLooping(true);
		
		if(zombieRightSetD != null){
			SkeletonActor.release();
		}
		zombieRightSetD = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetD.setAtlas(texture1Atlas);
		zombieRightSetD.animation.setLooping(true);
		
		if(zombieLeftSetD != null){
			SkeletonActor.release();
		}
		zombieLeftSetD = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetD.setAtlas(texture1Atlas);
		zombieLeftSetD.animation.setLooping(true);
		// Set D swaps each direction's head1 for head2 from texture1Atlas, for example fronthead1
		// becomes fronthead2.
		zombieRightSetD.replaceRegion("righthead1", "righthead2");
		zombieLeftSetD.replaceRegion("lefthead1", "lefthead2");
		zombieFrontSetD.replaceRegion("fronthead1", "fronthead2");
		
		if(zombieFrontSetE != null){
			SkeletonActor.release();
		}
		zombieFrontSetE = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetE.setAtlas(texture4Atlas);
		zombieFrontSetE.animation.setLooping(true);
		
		if(zombieRightSetE != null){
			SkeletonActor.release();
		}
		zombieRightSetE = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetE.setAtlas(texture4Atlas);
		zombieRightSetE.animation.setLooping(true);
		
		if(zombieLeftSetE != null){
			SkeletonActor.release();
		}
		zombieLeftSetE = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetE.setAtlas(texture4Atlas);
		zombieLeftSetE.animation.setLooping(true);
		zombieRightSetE.replaceRegion("righthead1", "");
		zombieLeftSetE.replaceRegion("lefthead1", "");
		zombieFrontSetE.replaceRegion("fronthead1", "");
		
		if(zombieFrontSetF != null){
			SkeletonActor.release();
		}
		zombieFrontSetF = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetF.setAtlas(texture4Atlas);
		zombieFrontSetF.animation.setLooping(true);
		
		if(zombieRightSetF != null){
			SkeletonActor.release();
		}
		zombieRightSetF = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetF.setAtlas(texture4Atlas);
		zombieRightSetF.animation.setLooping(true);
		
		if(zombieLeftSetF != null){
			SkeletonActor.release();
		}
		zombieLeftSetF = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetF.setAtlas(texture4Atlas);
		zombieLeftSetF.animation.setLooping(true);
		zombieRightSetF.replaceRegion("righthead1", "");
		zombieLeftSetF.replaceRegion("lefthead1", "");
		zombieFrontSetF.replaceRegion("fronthead1", "");
		// Set F is the only texture4Atlas set that, besides the head swap, also hides the lefteye
		// part in all three directions.
		zombieFrontSetF.hidePart("lefteye");
		zombieRightSetF.hidePart("lefteye");
		zombieLeftSetF.hidePart("lefteye");
		
		if(zombieFrontSetG != null){
			SkeletonActor.release();
		}
		zombieFrontSetG = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetG.setAtlas(texture2Atlas);
		zombieFrontSetG.animation.setLooping(true);
		
		if(zombieRightSetG != null){
			SkeletonActor.release();
		}
		zombieRightSetG = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetG.setAtlas(texture2Atlas);
		zombieRightSetG.animation.setLooping(true);
		
		if(zombieLeftSetG != null){
			SkeletonActor.release();
		}
		zombieLeftSetG = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetG.setAtlas(texture2Atlas);
		zombieLeftSetG.animation.setLooping(true);
		zombieRightSetG.replaceRegion("righthead1", "");
		zombieLeftSetG.replaceRegion("lefthead1", "");
		zombieFrontSetG.replaceRegion("fronthead1", "");
		// Set G does the same as F on texture2Atlas: it swaps the head and hides lefteye in every
		// direction.
		zombieFrontSetG.hidePart("lefteye");
		zombieRightSetG.hidePart("lefteye");
		zombieLeftSetG.hidePart("lefteye");
		
		if(zombieFrontSetH != null){
			SkeletonActor.release();
		}
		zombieFrontSetH = SkeletonLoader.loadSkinnedActor(R.drawable.zombiefront, (Context) Gdx.app);
		zombieFrontSetH.setAtlas(texture1Atlas);
		zombieFrontSetH.animation.setLooping(true);
		
		if(zombieRightSetH != null){
			SkeletonActor.release();
		}
		zombieRightSetH = SkeletonLoader.loadSkinnedActor(R.drawable.zombieright, (Context) Gdx.app);
		zombieRightSetH.setAtlas(texture1Atlas);
		zombieRightSetH.animation.setLooping(true);
		
		if(zombieLeftSetH != null){
			SkeletonActor.release();
		}
		zombieLeftSetH = SkeletonLoader.loadSkinnedActor(R.drawable.zombieleft, (Context) Gdx.app);
		zombieLeftSetH.setAtlas(texture1Atlas);
		zombieLeftSetH.animation.setLooping(true);
		// Set H uses texture1Atlas with head3 regions, for example fronthead1 becomes fronthead3,
		// and also hides lefteye.
		zombieRightSetH.replaceRegion("righthead1", "righthead3");
		zombieLeftSetH.replaceRegion("lefthead1", "lefthead3");
		zombieFrontSetH.replaceRegion("fronthead1", "fronthead3");
		zombieFrontSetH.hidePart("lefteye");
		zombieRightSetH.hidePart("lefteye");
		zombieLeftSetH.hidePart("lefteye");
		
		if(surFront != null){
			SkeletonActor.release();
		}
		// The survivor actors are loaded last, from texture1Atlas, and all three loop.
		surFront = SkeletonLoader.loadActor(R.drawable.surfront, (Context) Gdx.app);
		surFront.setAtlas(texture1Atlas);
		surFront.animation.setLooping(true);
		
		if(surLeft != null){
			SkeletonActor.release();
		}
		surLeft = SkeletonLoader.loadActor(R.drawable.surleft, (Context) Gdx.app);
		surLeft.setAtlas(texture1Atlas);
		surLeft.animation.setLooping(true);
		
		if(surRight != null){
			SkeletonActor.release();
		}
		surRight = SkeletonLoader.loadActor(R.drawable.surright, (Context) Gdx.app);
		surRight.setAtlas(texture1Atlas);
		surRight.animation.setLooping(true);
	}
	
	/**
	 * A null track is ignored. libGDX stop also rewinds, so the next playMusic starts from the
	 * beginning.
	 */
	public static void stopMusic(Music music){
		if(music != null){
			music.stop();
		}
	}
}
