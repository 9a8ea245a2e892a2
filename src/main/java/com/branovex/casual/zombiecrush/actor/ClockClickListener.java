package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;

/**
 * Reads zombie.clockImage when hit, so it acts on the clock the zombie holds last. Each hit adds 5
 * to timeLeft.
 */
final class ClockClickListener extends InputListener {
	final ZombieActor zombie;
	
	ClockClickListener(ZombieActor zombie) {
		this.zombie = zombie;
    }

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		zombie.clockImage.remove();
		GameAssets.playSound(GameAssets.getTimeSound);
		zombie.showClockPopup();
		GameState.timeLeft += 5f;
		return true;
    }
}
