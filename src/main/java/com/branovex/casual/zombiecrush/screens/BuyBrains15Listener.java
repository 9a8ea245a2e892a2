/*
 * Handles the shop button that trades 15 brains for 3 points of mine strength, updating the
 * GameSettings singleton and the ShopScreen's brain and mine labels.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class BuyBrains15Listener extends ClickListener {
    private final ShopScreen screen;

    BuyBrains15Listener(ShopScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameAssets.playSound(GameAssets.buttonSound);
        // A balance of 14 fails here and shows message 102 before the mine cap is looked at.
        if (GameSettings.getInstance().getBrainStrength() < 15) {
            ShopScreen.showMessage(screen, 102);
        } else if (GameSettings.getInstance().getMineStrength() > 33) {
            ZombieActivity.instance.handler
                    .sendEmptyMessage(107);
        } else {
            GameSettings.getInstance().setBrainStrength(
                    GameSettings.getInstance().getBrainStrength() - 15);
            GameSettings.getInstance().setMineStrength(
                    GameSettings.getInstance().getMineStrength() + 3);
            GameSettings.getInstance().setTotalBrain(
                    GameSettings.getInstance().getTotalBrain() + 15);
            ShopScreen.logPurchase(31,
                    32);
            // The labels are set after the setters so they show post-purchase values; for example,
            // 40 brains becomes 25.
            screen.brainLabel.setText(GameSettings.getInstance().getBrainStrength() + "");
            screen.mineLabel.setText(GameSettings.getInstance().getMineStrength() + "/36");
            if (GameSettings.getInstance().getMineStrength() > 33)
                screen.mineButton.setStyle(screen.fullStyle);
        }
    }
}
