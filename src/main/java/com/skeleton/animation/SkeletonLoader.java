/*
 * Builds a SkeletonActor in one forward pass over a compiled Android XML resource. The skeleton
 * tag sets the frames per key, and each part tag starts a new key list. Each key tag turns its box
 * and rotation into one SpriteElement inside a SpriteGroup that covers its frame span. Each end of
 * a part packs its keys into an AnimationTrack. The running minimum and maximum of the key boxes
 * give the actor's bounds, and the longest track sets the length.
 */
package com.skeleton.animation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.badlogic.gdx.math.MathUtils;
import com.c.b.AnimationTrack;
import com.c.b.Quad;
import com.c.b.SpriteElement;
import com.c.b.SpriteGroup;
import com.skeletal.render.SkeletonSprite;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a skeleton from an XML resource (res/drawable/name.xml, compiled by aapt):
 *
 * <pre>
 * &lt;skeleton d="10"&gt;                        d: frames (update() calls) per key
 *   &lt;part name="head" region="fronthead1"&gt;  one track, drawing an atlas region
 *     &lt;key x="0" y="0" w="70" h="100" r="5"/&gt; bottom left, size, degrees about the centre
 * </pre>
 *
 * Missing numbers are 0. The first part is drawn on top; every part should have the same number of
 * keys, since a track draws nothing after its last one. Every load reads the file again, so
 * replaceRegion and hidePart on one load leave the others alone.
 */
public final class SkeletonLoader {

	public static SkeletonActor loadActor(int resId, Context context) {
		XmlResourceParser xml = context.getResources().getXml(resId);
		ArrayList<AnimationTrack> tracks = new ArrayList<AnimationTrack>();
		ArrayList<SpriteGroup> keys = new ArrayList<SpriteGroup>();
		String part = null;
		String region = null;
		// Stays 0 until a skeleton tag is read, and every key then spans 0 frames; the skeleton
		// tag must come before any part.
		int perKey = 0;
		int length = 0;
		// The bounds start at the extremes, so the first key sets all four.
		float left = Float.MAX_VALUE, bottom = Float.MAX_VALUE;
		float right = -Float.MAX_VALUE, top = -Float.MAX_VALUE;
		try {
			for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				// Names are compared exactly, and tags other than these four are passed over.
				if (event == XmlPullParser.START_TAG && xml.getName().equals("skeleton")) {
					perKey = (int) number(xml, "d");
				} else if (event == XmlPullParser.START_TAG && xml.getName().equals("part")) {
					part = xml.getAttributeValue(null, "name");
					region = xml.getAttributeValue(null, "region");
					// The same list is reused for every part, so it is cleared at each part start.
					keys.clear();
				} else if (event == XmlPullParser.START_TAG && xml.getName().equals("key")) {
					float x = number(xml, "x"), y = number(xml, "y");
					float w = number(xml, "w"), h = number(xml, "h");
					// the key shows from its start until the next key's start
					SpriteGroup key = new SpriteGroup(keys.size() * perKey, (keys.size() + 1) * perKey);
					key.children.add(new SpriteElement(region, quad(x, y, w, h, number(xml, "r"))));
					keys.add(key);
					// The bounds use the unrotated box, so a corner of a rotated key can lie
					// outside them.
					left = Math.min(left, x);
					bottom = Math.min(bottom, y);
					right = Math.max(right, x + w);
					top = Math.max(top, y + h);
				} else if (event == XmlPullParser.END_TAG && xml.getName().equals("part")) {
					AnimationTrack track = new AnimationTrack(part, keys.size());
					// toArray writes into track.keys when that array is at least keys.size() long,
					// so clearing the list for the next part leaves this track's keys in place.
					keys.toArray(track.keys);
					tracks.add(track);
					// Example: 4 keys at d="10" give 40; the longest part sets the length of one
					// pass.
					length = Math.max(length, keys.size() * perKey);
				}
			}
		} catch (XmlPullParserException | IOException e) {
			// Parse and read errors reach the caller unchecked, wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
		xml.close();
		return new SkeletonActor(new SkeletonSprite(tracks.toArray(new AnimationTrack[0]), length),
				left, bottom, right, top);
	}

	/** The same reading; its regions are the ones GameAssets swaps and hides afterwards. */
	public static SkeletonActor loadSkinnedActor(int resId, Context context) {
		return loadActor(resId, context);
	}

	private static float number(XmlResourceParser xml, String name) {
		String value = xml.getAttributeValue(null, name);
		// A missing attribute reads as 0; text that is not a number makes parseFloat throw
		// NumberFormatException.
		return value == null ? 0 : Float.parseFloat(value);
	}

	/** The w x h box at (x, y), turned r degrees about its centre. */
	private static Quad quad(float x, float y, float w, float h, float r) {
		float cx = x + w / 2, cy = y + h / 2;
		// half the width and half the height, turned
		float ax = MathUtils.cosDeg(r) * w / 2, ay = MathUtils.sinDeg(r) * w / 2;
		float bx = -MathUtils.sinDeg(r) * h / 2, by = MathUtils.cosDeg(r) * h / 2;
		Quad quad = new Quad();
		// Example: x 0, y 0, w 70, h 100, r 0 gives (0,0), (0,100), (70,100), (70,0), which is
		// bottom left, top left, top right, bottom right, the order SpriteElement draws.
		quad.x1 = cx - ax - bx;
		quad.y1 = cy - ay - by;
		quad.x2 = cx - ax + bx;
		quad.y2 = cy - ay + by;
		quad.x3 = cx + ax + bx;
		quad.y3 = cy + ay + by;
		quad.x4 = cx + ax - bx;
		quad.y4 = cy + ay - by;
		return quad;
	}
}
