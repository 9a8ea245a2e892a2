/*
 * Orders scene2d actors by y, lowest first, returning only -1, 0 or 1.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Comparator;

/**
 * Sorts actors by ascending getY(). Passing a non-Actor throws ClassCastException.
 */
final class ActorYComparator implements Comparator<Actor> {

	final GameStage owner;

	ActorYComparator(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final int compare(Actor actor, Actor actor1) {
		// Equal y values give 0, and so does a NaN y on either side, since both comparisons are
		// then false.
		if (actor.getY() > actor1.getY())
			return 1;
		if (actor.getY() < actor1.getY())
			return -1;
		else
			return 0;
	}
}
