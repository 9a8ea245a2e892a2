/*
 * Plays the button sound and passes message 101 to ShopScreen.showMessage for the owning screen;
 * no settings are read or changed.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class CloseDialogListener extends ClickListener {
    private final ShopScreen screen;

    CloseDialogListener(ShopScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameAssets.playSound(GameAssets.buttonSound);
        ShopScreen.showMessage(screen, 101);
    }
}
