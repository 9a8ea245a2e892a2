/*
 * Boots GameHost for up to 600 frames, checks that the screen reached is exactly
 * LevelSelectScreen, then goes through GameAssets' public fields by reflection. Every static
 * TextureRegion, Animation or SkeletonActor must be loaded, and a failure names the field.
 */
package com.branovex.casual.zombiecrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.screens.LevelSelectScreen;
import com.skeleton.animation.SkeletonActor;

import host.GameHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startLoadsEveryAssetAndReachesTheHub() throws Exception {
		GameHost host = new GameHost(null);
		for (int i = 0; i < 600 && !(host.screen() instanceof LevelSelectScreen); i++) {
			host.frame();
		}
		assertEquals(LevelSelectScreen.class, host.screen().getClass());
		for (Field field : GameAssets.class.getFields()) {
			Class<?> type = field.getType();
			if (type == TextureRegion.class || type == Animation.class || type == SkeletonActor.class) {
				assertNotNull(field.getName(), field.get(null));
			}
		}
	}
}
