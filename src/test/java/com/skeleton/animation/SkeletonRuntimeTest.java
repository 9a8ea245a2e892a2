/*
 * Loads the game's skeleton animation resources and draws them through a recording Batch, with no
 * GL behind it. setUp sets GL20 and Graphics proxies that answer with zero values and fills an
 * atlas with three 8×8 regions. load reads a resource and binds that atlas, and draw runs a
 * SkeletonSprite against the batch proxy. The proxy maps each drawn texture back to its region
 * name and records the first vertex's y. The tests check that every resource has tracks and
 * bounds, that frames advance, loop and finish, and that region changes stay with one load.
 */
package com.skeleton.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;
import com.badlogic.gdx.math.Vector2;
import com.branovex.casual.zombiecrush.R;
import com.skeletal.render.SkeletonSprite;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkeletonRuntimeTest {
	private final TextureAtlas atlas = new TextureAtlas();
	/** region name -> y of its first vertex, for each region drawn */
	private final Map<String, Float> drawn = new HashMap<String, Float>();
	/**
	 * The first draw argument is matched to an atlas texture by identity. args[1] is then the
	 * vertex array, and its index 1 is the first vertex's y.
	 */
	private final Batch batch = stub(Batch.class, (proxy, m, args) -> {
		if (m.getName().equals("draw")) {
			for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
				if (region.getTexture() == args[0]) drawn.put(region.name, ((float[]) args[1])[1]);
			}
		}
		// Every Batch method, draw included, answers the zero value of its return type.
		return zero(m);
	});

	@Before
	public void setUp() {
		// Textures without GL: a stand-in GL and Graphics that answer 0 / false / null.
		Gdx.gl = stub(GL20.class, (proxy, m, args) -> zero(m));
		Gdx.graphics = stub(Graphics.class, (proxy, m, args) -> zero(m));
		for (String name : new String[] {"fronthead1", "fronthead2", "lefteye"}) {
			// Each region has its own texture, so the texture alone tells the batch proxy which
			// region was drawn.
			atlas.addRegion(name, new Texture(new GLOnlyTextureData(8, 8, 0, 0, 0, 0)), 0, 0, 8, 8);
		}
	}

	@Test
	public void everySkeletonResourceLoads() {
		int[] ids = {R.drawable.frontdog, R.drawable.mom, R.drawable.baby, R.drawable.digerwalk,
				R.drawable.digerdig, R.drawable.digerup, R.drawable.digerhat, R.drawable.teleport,
				R.drawable.teleani, R.drawable.leftdog, R.drawable.rightdog, R.drawable.zombiefront,
				R.drawable.zombieright, R.drawable.zombieleft, R.drawable.brain, R.drawable.fatzombie,
				R.drawable.headexplo, R.drawable.fatzombieexplo, R.drawable.surfront,
				R.drawable.surleft, R.drawable.surright};
		// A resource passes when it has at least one track and a non-empty box, with right above
		// left and top above bottom.
		for (int id : ids) {
			SkeletonActor skeleton = load(id);
			assertTrue(skeleton.data.trackCount > 0 && skeleton.right > skeleton.left
					&& skeleton.top > skeleton.bottom);
		}
	}

	@Test
	public void framesAdvanceLoopAndFinish() {
		SkeletonActor zombie = load(R.drawable.zombiefront);
		// The looping sprite sits at 100,200 and the one-shot at the origin. Their 200 offset in y
		// shows up again when the one-shot is restarted.
		SkeletonSprite looping = new SkeletonSprite(zombie.data, new Vector2(100, 200), true);
		SkeletonSprite once = new SkeletonSprite(zombie.data, new Vector2(), false);
		float first = draw(looping).get("fronthead1");
		// The loop below runs at most 1000 update and draw rounds and stops when the one-shot
		// finishes. moved notes whether the looping head ever left its first y.
		boolean moved = false;
		// as in the game, every update is followed by a draw (a track steps one key per draw)
		for (int i = 0; i < 1000 && !once.isFinished(); i++) {
			once.update();
			draw(once);
			looping.update();
			moved |= draw(looping).get("fronthead1") != first;
		}
		// Both sprites are expected to report finished after a full pass, the looping one having
		// wrapped back to its first key.
		assertTrue(moved && once.isFinished() && looping.isFinished());
		assertEquals(first, draw(looping).get("fronthead1"), 0);
		// A finished one-shot draws nothing.
		assertTrue(draw(once).isEmpty());
		once.start();
		// Restarted, the one-shot's head is expected 200 below the looping one's, from positions 0
		// and 200.
		assertEquals(first - 200, draw(once).get("fronthead1"), 0);
	}

	@Test
	public void replaceRegionAndHidePartChangeWhatIsDrawn() {
		SkeletonActor zombie = load(R.drawable.zombiefront);
		// replaceRegion points the fronthead1 slot at fronthead2 and hidePart drops lefteye, so
		// only fronthead2 is drawn.
		zombie.replaceRegion("fronthead1", "fronthead2");
		zombie.hidePart("lefteye");
		assertEquals(Set.of("fronthead2"), draw(new SkeletonSprite(zombie.data, new Vector2(), true)).keySet());
		// another load of the same file keeps its own regions
		assertEquals(Set.of("fronthead1", "lefteye"),
				draw(new SkeletonSprite(load(R.drawable.zombiefront).data, new Vector2(), true)).keySet());
	}

	private SkeletonActor load(int id) {
		SkeletonActor skeleton = SkeletonLoader.loadSkinnedActor(id, RuntimeEnvironment.getApplication());
		skeleton.setAtlas(atlas);
		return skeleton;
	}

	private Map<String, Float> draw(SkeletonSprite sprite) {
		drawn.clear();
		sprite.draw(batch);
		return drawn;
	}

	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		// A dynamic proxy implements the interface and sends every call to the handler.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
	}

	private static Object zero(Method m) {
		Class<?> type = m.getReturnType();
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		// Only boolean, int and float get zeros; every other return type, void and objects
		// included, gets null.
		return type == float.class ? (Object) 0f : null;
	}
}
