/*
 * Handles the shop button that trades 10 brains for 3 points of lightning strength. It reads and
 * writes the shared GameSettings singleton, then refreshes the owning ShopScreen's labels and
 * button style.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class BuyBrains10Listener extends ClickListener {
    private final ShopScreen screen;

    BuyBrains10Listener(ShopScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameAssets.playSound(GameAssets.buttonSound);
        // This check comes first, so a player short of brains gets message 102 even when lightning
        // is already full, and nothing is deducted on either rejected path.
        if (GameSettings.getInstance().getBrainStrength() < 10) {
            ShopScreen.showMessage(screen, 102);
        } else if (GameSettings.getInstance().getLightningStrength() > 33) {
            ZombieActivity.instance.handler
                    .sendEmptyMessage(107);
        } else {
            GameSettings.getInstance().setBrainStrength(
                    GameSettings.getInstance().getBrainStrength() - 10);
            GameSettings.getInstance().setLightningStrength(
                    GameSettings.getInstance().getLightningStrength() + 3);
            GameSettings.getInstance().setTotalBrain(
                    GameSettings.getInstance().getTotalBrain() + 10);
            ShopScreen.logPurchase(31,
                    32);
            screen.brainLabel.setText(GameSettings.getInstance().getBrainStrength() + "");
            screen.lightningLabel.setText(GameSettings.getInstance().getLightningStrength() + "/36");
            // This uses the same threshold as the cap check, so the button turns full exactly when
            // the next purchase would be refused.
            if (GameSettings.getInstance().getLightningStrength() > 33)
                screen.lightningButton.setStyle(screen.fullStyle);
        }
    }
}
