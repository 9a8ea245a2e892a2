/*
 * Toggles sound effects from the LevelSelectScreen sound button. touchDown plays the click sound
 * and enlarges the button. touchUp restores it, flips the saved setting and shows the off icon
 * only when sound is now off.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class SoundToggleListener extends InputListener
{
    final LevelSelectScreen outer;

    SoundToggleListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        // The 1.1 passed to setScale here is set back to 1.0 in touchUp.
        outer.soundButton.setScale(1.1F);
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        outer.soundButton.setScale(1.0F);
        // Reads the static soundOn field and stores its negation. For example, if sound was on, it
        // becomes off and the off icon is made visible.
        GameSettings.getInstance().setSoundOn(!GameSettings.soundOn);
        if(GameSettings.getInstance().soundOn)
            outer.soundOffIcon.setVisible(false);
        else
            outer.soundOffIcon.setVisible(true);
    }
}
