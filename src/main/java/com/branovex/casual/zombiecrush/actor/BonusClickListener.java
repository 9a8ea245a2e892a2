/*
 * Handles a touch on a zombie's dropped brain by removing that brain, showing the brain popup and
 * raising the saved brain strength; returning true claims the touch.
 */
package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class BonusClickListener extends InputListener {
	final ZombieActor zombie;
					
	BonusClickListener(ZombieActor zombie) {
		this.zombie = zombie;
    }

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		zombie.bonusItem.remove();
		zombie.showBrainPopup();
		// The value is read from and written to the GameSettings singleton, so strength 4 becomes
		// 5.
		GameSettings.getInstance().setBrainStrength(GameSettings.getInstance().getBrainStrength()+1);
		return true;
    }
}
