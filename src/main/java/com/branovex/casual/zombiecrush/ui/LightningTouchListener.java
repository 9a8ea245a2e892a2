/*
 * Lets the player drag the lightning button and release it to use one lightning charge from
 * GameSettings. touchDown grabs the button only while charges remain, touchDragged moves and
 * clamps it, and touchUp stores the drop point and a zero timer in ControlStage fields, updates
 * the counters and starts the effect and sound.
 */
package com.branovex.casual.zombiecrush.ui;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.model.GameState;

final class LightningTouchListener extends InputListener {

	final ControlStage owner;

	LightningTouchListener(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		if (GameSettings.getInstance().getLightningStrength() > 0) {
			// The touch point is subtracted from the stored offsets on each press, so they build
			// up across presses instead of being reset.
			owner.lightningOffsetX -= x;
			owner.lightningOffsetY -= y;
			owner.lightningButton.setScale(1.15F);
			owner.lightningTip.setVisible(false);
			// Returning true makes scene2d send the following drag and release events of this
			// touch to this listener.
			return true;
		} else {
			// No lightning left: pause and ask the activity to offer more
			try {
				owner.game.setPaused(true);
				owner.activity.handler.sendEmptyMessage(23);
			} catch (Exception exception) {
			}
			// Any exception from the pause or the handler call is ignored; returning false means
			// touchDragged and touchUp are not delivered for this touch.
			return false;
		}
	}

	@Override
	public final void touchDragged(InputEvent event, float x, float y,
			int pointer) {
		Log.e("UIStage", "lightning touchDragged......");
		if (GameSettings.getInstance().getLightningStrength() > 0) {
			// Uses the raw pointer delta from Gdx.input, not the listener's x and y, and
			// unprojects it through the stage camera.
			owner.dragDelta.set(Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer), 0.0F);
			owner.camera.unproject(owner.dragDelta);
			// The new y is the old y minus 800 plus the unprojected delta, so y 300 with a delta y
			// of 810 lands at 310.
			owner.lightningButton.setPosition(owner.lightningButton.getX() + owner.dragDelta.x,
					owner.lightningButton.getY() - 800F + owner.dragDelta.y);
			// Clamps the button to x 10 to 470 and y 10 to 750; x 500 becomes 470 and y 5 becomes
			// 10.
			if (owner.lightningButton.getX() > 470F) {
				owner.lightningButton.setX(470F);
			} else if (owner.lightningButton.getX() < 10F) {
				owner.lightningButton.setX(10F);
			}
			if (owner.lightningButton.getY() > 750F) {
				owner.lightningButton.setY(750F);
			} else if (owner.lightningButton.getY() < 10F) {
				owner.lightningButton.setY(10F);
			}
		}
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		Log.e("UIStage", "lightning touchUp......");
		if (GameSettings.getInstance().getLightningStrength() > 0) {
			// Release resets the combo and records the button's final position, a zero timer and
			// the fired flag in ControlStage.
			GameState.combo = 0;
			owner.lightningButton.setScale(0.869565F);
			owner.lightningFired = true;
			owner.lightningX = owner.lightningButton.getX();
			owner.lightningY = owner.lightningButton.getY();
			owner.lightningTime = 0.0F;
			// Spends one charge and counts one more use; the write goes through getInstance()
			// while the read uses the static getter.
			GameSettings.getInstance().setLightningStrength(GameSettings.getLightningStrength() - 1);
			GameSettings.getInstance().setLightningUses(
					GameSettings.getInstance().getLightningUses() + 1);
			ControlStage.consumeItem(23, 25);
			owner.game.getEffects()
					.playLightning(owner.lightningButton.getY());
			GameAssets.playSound(GameAssets.lightSound);
		}
	}
}
