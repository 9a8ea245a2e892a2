package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Comparator;

/**
 * Sorts actors by ascending getY(). Passing a non-Actor throws ClassCastException.
 */
final class ActorYComparator implements Comparator {

	final GameStage owner;

	ActorYComparator(GameStage gamestage) {
		owner = gamestage;
	}

	@Override
	public final int compare(Object obj, Object obj1) {
		Actor actor = (Actor) obj;
		Actor actor1 = (Actor) obj1;
		if (actor.getY() > actor1.getY())
			return 1;
		// Equal values return 0, so a stable sort keeps their relative order.
		if (actor.getY() < actor1.getY())
			return -1;
		else
			return 0;
	}
}
