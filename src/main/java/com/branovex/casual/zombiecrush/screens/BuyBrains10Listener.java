package com.branovex.casual.zombiecrush.screens;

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
    public void a(float x, float y) {
        GameAssets.playSound(GameAssets.buttonSound);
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
            GameSettings.getInstance().setConsumedBrains(
                    GameSettings.getInstance().getConsumedBrains() + 10);
            ShopScreen.logPurchase(31,
                    32);
            screen.brainLabel.setText(GameSettings.getInstance().getBrainStrength() + "");
            screen.lightningLabel.setText(GameSettings.getInstance().getLightningStrength() + "");
            if (GameSettings.getInstance().getLightningStrength() > 33)
                screen.lightningButton.a(screen.fullStyle);
        }
    }
}
