/*
 * Lets the player drag the meat button from its bar slot onto the field and drop it as a lure. A
 * press is accepted only while meat strength is above 0; it enlarges the button and hides its drag
 * tip. While dragging, the button moves in stage coordinates. The release records the drop point,
 * spends a charge and raises meatFired. On its next frame ControlStage.act consumes that flag: it
 * places the meat on GameStage and snaps the button back to its slot.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.model.GameState;

/**
 * Handles press, drag and release for the meat button, following the same pattern as the lightning
 * button but gated on meat strength.
 */
final class MeatTouchListener extends InputListener {

	final ControlStage owner;

	MeatTouchListener(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning true claims this pointer, so scene2d sends its drag and up events to this
		// listener. Returning false means those events never reach it.
		if (GameSettings.getInstance().getMeatStrength() > 0) {
			owner.meatOffsetX -= x;
			owner.meatOffsetY -= y;
			owner.meatButton.setScale(1.15F);
			owner.meatTip.setVisible(false);
			return true;
		} else {
			// With no meat left, the game pauses and message 23 is sent. Any exception is ignored
			// and false is returned.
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
		if (GameSettings.getInstance().getMeatStrength() > 0) {
			// Gdx deltas are screen pixels with y pointing down. unproject maps the delta as if it
			// were a point, so x comes back scaled to the 480 width and y comes back near 800
			// minus the scaled move. Subtracting 800 below leaves the scaled, flipped move.
			// Example: on a 1080 by 1920 screen, a 192-pixel drag downward gives y of about 719.6,
			// so the button moves down about 80 units.
			owner.dragDelta.set(Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer), 0.0F);
			owner.camera.unproject(owner.dragDelta);
			owner.meatButton.setPosition(owner.meatButton.getX() + owner.dragDelta.x,
					owner.meatButton.getY() - 800F + owner.dragDelta.y);
			// The button is clamped to x 10..470 and y 10..750.
			if (owner.meatButton.getX() > 470F) {
				owner.meatButton.setX(470F);
			} else if (owner.meatButton.getX() < 10F) {
				owner.meatButton.setX(10F);
			}
			if (owner.meatButton.getY() > 750F) {
				owner.meatButton.setY(750F);
			} else if (owner.meatButton.getY() < 10F) {
				owner.meatButton.setY(10F);
			}
		}
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (GameSettings.getInstance().getMeatStrength() > 0) {
			// A drop resets the combo count to 0.
			GameState.combo = 0;
			// 0.869565 is the resting scale, 1/1.15, which undoes the 1.15 applied on press.
			owner.meatButton.setScale(0.869565F);
			owner.meatFired = true;
			// A release sets both meatFired and meatThrown.
			owner.meatThrown = true;
			owner.meatX = owner.meatButton.getX();
			owner.meatY = owner.meatButton.getY();
			owner.meatTime = 0.0F;
			GameAssets.playSound(GameAssets.meatSound);
			// Spends one meat charge and adds one to the meat tally. For example, strength 1
			// becomes 0.
			GameSettings.getInstance().setMeatStrength(GameSettings.getMeatStrength() - 1);
			GameSettings.getInstance().setMeatUses(
					GameSettings.getInstance().getMeatUses() + 1);
			ControlStage.consumeItem(20, 22);

			// Unlike the lightning and mine releases, this one leaves GameState.paused set to
			// true.
			GameState.paused = true;

		}
	}
}
