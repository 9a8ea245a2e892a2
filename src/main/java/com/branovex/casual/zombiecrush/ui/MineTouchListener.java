/*
 * Lets the player drag the mine button and drop it to set off an explosion effect, using the mine
 * counters in GameSettings. touchDown grabs the button only while mine charges remain,
 * touchDragged moves and clamps it, and touchUp stores the drop point, spends one charge, counts a
 * use and places an effect from ControlStage's pool at the button center.
 */
package com.branovex.casual.zombiecrush.ui;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.model.GameState;

final class MineTouchListener extends InputListener {
	final ControlStage owner;

	MineTouchListener(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		if (GameSettings.getInstance().getMineStrength() > 0) {
			owner.mineOffsetX -= x;
			owner.mineOffsetY -= y;
			owner.mineButton.setScale(1.15F);
			owner.mineTip.setVisible(false);
			return true;
		} else {
			// With no charges left the game is paused and message 23 goes to the activity handler;
			// any exception from either call is ignored, and returning false drops the rest of the
			// touch.
			try {
				owner.game.setPaused(true);
				owner.activity.handler.sendEmptyMessage(23);
			} catch (Exception exception) {
			}
			return false;
		}
	}

	@Override
	public final void touchDragged(InputEvent event, float x, float y,
			int pointer) {
		if (GameSettings.getInstance().getMineStrength() > 0) {
			// The raw pointer delta is unprojected through the stage camera; the new y is the old
			// y minus 800 plus that delta, so y 300 with delta y 810 gives 310.
			owner.dragDelta.set(Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer), 0.0F);
			owner.camera.unproject(owner.dragDelta);
			owner.mineButton.setPosition(owner.mineButton.getX() + owner.dragDelta.x,
					owner.mineButton.getY() - 800F + owner.dragDelta.y);
			// Keeps the button within x 10 to 470 and y 10 to 750, so x 480 becomes 470 and y 760
			// becomes 750.
			if (owner.mineButton.getX() > 470F) {
				owner.mineButton.setX(470F);
			} else if (owner.mineButton.getX() < 10F) {
				owner.mineButton.setX(10F);
			}
			if (owner.mineButton.getY() > 750F) {
				owner.mineButton.setY(750F);
			} else if (owner.mineButton.getY() < 10F) {
				owner.mineButton.setY(10F);
			}
		}
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		Log.e("UIStage", "mine touchUp......");
		if (GameSettings.getInstance().getMineStrength() > 0) {
			// Release resets the combo and records the drop position and a zero timer in
			// ControlStage.
			GameState.combo = 0;
			owner.mineButton.setScale(0.869565F);
			owner.mineFired = true;
			owner.mineX = owner.mineButton.getX();
			owner.mineY = owner.mineButton.getY();
			owner.mineTime = 0.0F;
			// Rechecks the count before decrementing, so this step does not take the stored
			// strength below zero.
			if (GameSettings.getInstance().getMineStrength() > 0) {
				GameSettings.getInstance().setMineStrength(GameSettings.getMineStrength() - 1);
			}
			GameSettings.getInstance().setMineUses(
					GameSettings.getInstance().getMineUses() + 1);
			ControlStage.consumeItem(26, 28);

			// Explosion effect centered on the mine button
			owner.mineEffect = owner.effectPool.obtain();
			// The effect is offset by half of the button's width and height. For example, mineX 100 with getWidth() 60
			// gives 130.
			owner.mineEffect.setPosition(owner.mineX + 0.5F * owner.mineButton.getWidth(),
					owner.mineY + 0.5F * owner.mineButton.getHeight());
			// The pooled effect is kept in activeEffects, while mineEffect is overwritten on the
			// next release.
			owner.activeEffects.add(owner.mineEffect);
			GameAssets.playSound(GameAssets.bombSound);
			// The explosion uses the button's corner position, not the centered point given to the
			// pooled effect.
			owner.game.getEffects().playExplosion(owner.mineButton.getX(),
					owner.mineButton.getY());
		}
	}
}
