/*
 * Plays the button sound and asks ShopScreen to show message 102, the same code the brain purchase
 * listeners use when the balance is too low.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

/**
 * 脑力不足对话框
 */
final class NotEnoughCashListener extends ClickListener {
    private final ShopScreen screen;

    NotEnoughCashListener(ShopScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameAssets.playSound(GameAssets.buttonSound);
        ShopScreen.showMessage(screen, 102);
    }
}
