/*
 * A scene2d Group whose drawChildren skips invisible children and, when a culling area is set,
 * also skips children outside that area. With transform on, children draw in the group's own
 * coordinate space and the batch is flushed afterwards. With transform off, the group's position
 * is zeroed for the loop, and each child is shifted by that position, drawn, and put back. The
 * group's position is restored at the end.
 */
package com.branovex.casual.zombiecrush.ui2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

public final class CullingGroup extends Group{
	@Override
	protected final void drawChildren(Batch batch, float parentAlpha) {
		final float alpha = getColor().a * parentAlpha;
		SnapshotArray<Actor> array = getChildren();
		// begin() hands out a snapshot of the children, so adding or removing a child during
		// drawing does not disturb these loops. end() at the bottom releases it.
		Actor[] actors = array.begin();
		final Rectangle box = getCullingArea();
		if (box != null) {
			if (isTransform()) {
				for (int i = 0, n = array.size; i < n; i++) {
					Actor child = actors[i];
					if (child.isVisible()) {
						float cx = child.getX();
						float cy = child.getY();
						boolean off = cx > box.x + box.width && cy > box.y + box.height && cx + child.getWidth() < box.x && cy + child.getHeight() < box.y;
						if (!off)
							child.draw(batch, alpha);
					}
				}
				// Flushes so the children are rendered under this group's transform before that
				// transform is reset.
				batch.flush();
			} else {
				float offsetX = getX(), offsetY = getY();
				setX(0);
				setY(0);
				for (int i = 0, n = array.size; i < n; i++) {
					Actor child = actors[i];
					if (!child.isVisible())
						continue;
					float cx = child.getX();
					float cy = child.getY();
					// Keeps a child whose rectangle overlaps the area. For example, with a box at
					// x 0 and width 100, a 20-wide child at x -10 is drawn, while one at x -20 is
					// culled.
					boolean visible = cx < box.x + box.width && cx > box.x - child.getWidth() && cy < box.y + box.height  && cy > box.y - child.getHeight();
					if (visible) {
						// The child is drawn at its position offset by the group's, then set back
						// to its stored relative position.
						child.moveBy(offsetX, offsetY);
						child.draw(batch, alpha);
						child.setPosition(cx, cy);
					}
				}				
				setX(offsetX);
				setY(offsetY);
			}
		} else {
			if (isTransform()) {
				for (int i = 0, n = array.size; i < n; i++) {
					Actor child = actors[i];
					if (!child.isVisible())
						continue;
					child.draw(batch, alpha);
				}
				batch.flush();
			} else {
				float offsetX = getX(), offsetY = getY();
				setX(0);
				setY(0);
				for (int i = 0, n = array.size; i < n; i++) {
					Actor child = actors[i];
					if (!child.isVisible())
						continue;
					float cx = child.getX();
					float cy = child.getY();
					child.moveBy(offsetX, offsetY);
					child.draw(batch, alpha);
					child.setPosition(cx, cy);
				}
				setX(offsetX);
				setY(offsetY);
			}
		}
		array.end();
	}
}
