package com.branovex.casual.zombiecrush.ui2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

public final class CullingGroup extends Group{
	@Override
	protected final void b(SpriteBatch batch, float parentAlpha) {
		final float alpha = t().r * parentAlpha;
		SnapshotArray<Actor> array = this.a;
		Actor[] actors = array.e();
		final Rectangle box = this.b;
		if (box != null) {
			float cullX = box.c;
			float cullWidth = box.e;
			float cullY = box.d;
			float cullHeight = box.f;
			if (this.c) {
				for (int i = 0, n = array.b; i < n; i++) {
					Actor child = actors[i];
					if (child.f()) {
						float cx = child.g();
						float cy = child.h();
						boolean off = cx > this.b.c + this.b.e && cy > this.b.d + this.b.f && cx + child.i() < this.b.c && cy + child.j() < this.b.d;
						if (!off)
							child.a(batch, alpha);
					}
				}
				batch.d();
			} else {
				float offsetX = g(), offsetY = h();
				b(0);
				c(0);
				for (int i = 0, n = array.b; i < n; i++) {
					Actor child = actors[i];
					if (!child.f())
						continue;
					float cx = child.g();
					float cy = child.h();
					boolean visible = cx < this.b.c + this.b.e && cx > this.b.c - child.i() && cy < this.b.d + this.b.f  && cy > this.b.d - child.j();
					if (visible) {
						child.b(offsetX, offsetY);
						child.a(batch, alpha);
						child.a(cx, cy);
					}
				}				
				b(offsetX);
				c(offsetY);
			}
		} else {
			if (this.c) {
				for (int i = 0, n = array.b; i < n; i++) {
					Actor child = actors[i];
					if (!child.f())
						continue;
					child.a(batch, alpha);
				}
				batch.d();
			} else {
				float offsetX = g(), offsetY = h();
				b(0);
				c(0);
				for (int i = 0, n = array.b; i < n; i++) {
					Actor child = actors[i];
					if (!child.f())
						continue;
					float cx = child.g();
					float cy = child.h();
					child.b(offsetX, offsetY);
					child.a(batch, alpha);
					child.a(cx, cy);
				}
				b(offsetX);
				c(offsetY);
			}
		}
		array.f();
	}
}
