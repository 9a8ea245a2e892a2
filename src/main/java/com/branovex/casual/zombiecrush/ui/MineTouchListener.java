package com.branovex.casual.zombiecrush.ui;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.model.GameState;

/**
 * Drags the mine button and detonates on release, gated on mine strength.
 */
final class MineTouchListener extends InputListener {
	final ControlStage owner;

	MineTouchListener(ControlStage controlstage) {
		owner = controlstage;
	}

	@Override
	public final boolean touchDown(InputEvent inputevent, float f, float f1,
			int i, int j) {
		if (GameSettings.getInstance().getMineStrength() > 0) {
			owner.mineOffsetX -= f;
			owner.mineOffsetY -= f1;
			owner.mineButton.h(1.15F);
			owner.mineTip.a(false);
			return true;
		} else {
			try {
				owner.game.setPaused(true);
				owner.screen.handler.sendEmptyMessage(23);
			} catch (Exception exception) {
			}
			return false;
		}
	}

	@Override
	public final void touchDragged(InputEvent inputevent, float f, float f1,
			int i) {
		if (GameSettings.getInstance().getMineStrength() > 0) {
			owner.dragDelta.a(Gdx.input.getDeltaX(i), Gdx.input.getDeltaY(i), 0.0F);
			owner.camera.a(owner.dragDelta);
			owner.mineButton.a(owner.mineButton.g() + owner.dragDelta.a,
					owner.mineButton.h() - 800F + owner.dragDelta.b);
			// The button is clamped to x 10..470 and y 10..750, so y 5 becomes 10.
			if (owner.mineButton.g() > 470F) {
				owner.mineButton.b(470F);
			} else if (owner.mineButton.g() < 10F) {
				owner.mineButton.b(10F);
			}
			if (owner.mineButton.h() > 750F) {
				owner.mineButton.c(750F);
			} else if (owner.mineButton.h() < 10F) {
				owner.mineButton.c(10F);
			}
		}
	}

	@Override
	public final void touchUp(InputEvent inputevent, float f, float f1, int i,
			int j) {
		Log.e("UIStage", "mine touchUp......");
		if (GameSettings.getInstance().getMineStrength() > 0) {
			GameState.combo = 0;
			owner.mineButton.h(0.869565F);
			// The drop point is the button position at release.
			owner.mineFired = true;
			owner.mineX = owner.mineButton.g();
			owner.mineY = owner.mineButton.h();
			owner.mineTime = 0.0F;
			// Strength is only decremented while it is above zero.
			if (GameSettings.getInstance().getMineStrength() > 0) {
				GameSettings settings = GameSettings.getInstance();
				GameSettings.getInstance();
				settings.setMineStrength(GameSettings.getMineStrength() - 1);
			}
			// The use counter goes up on every armed release, even if the inner check fails.
			GameSettings.getInstance().setUseMine(
					GameSettings.getInstance().getUseMine() + 1);
			ControlStage.consumeItem(26, 28);

			// Explosion effect centered on the mine button
			owner.mineEffect = owner.effectPool.a();
			// The effect is offset by half of i() and j(). For example, mineX 100 with i() 60
			// gives 130.
			owner.mineEffect.a(owner.mineX + 0.5F * owner.mineButton.i(),
					owner.mineY + 0.5F * owner.mineButton.j());
			owner.activeEffects.add(owner.mineEffect);
			GameAssets.playSound(GameAssets.bombSound);
			// The explosion is played at the button's position, not at the offset point.
			owner.game.getEffects().playExplosion(owner.mineButton.g(),
					owner.mineButton.h());
		}
	}
}
