/*
 * Toggles vibration from the LevelSelectScreen vibrate button. touchDown plays the click sound and
 * enlarges the button to 1.1. touchUp sets it back to 1.0, flips the saved vibrator setting and
 * shows the off icon only when vibration is now off.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class VibrateToggleListener extends InputListener
{
    final LevelSelectScreen outer;

    VibrateToggleListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.vibrateButton.setScale(1.1F);
        // Returning true from touchDown is what makes the stage deliver the matching touchUp to
        // this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        outer.vibrateButton.setScale(1.0F);
        GameSettings.getInstance().setVibrator(!GameSettings.getInstance().isVibratorOn());
        if(GameSettings.getInstance().isVibratorOn())
            outer.vibrateOffIcon.setVisible(false);
        else
            outer.vibrateOffIcon.setVisible(true);
    }
}
