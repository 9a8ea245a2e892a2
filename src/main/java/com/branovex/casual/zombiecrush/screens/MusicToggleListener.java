/*
 * Toggles music from the LevelSelectScreen music button. touchDown plays the click sound and
 * enlarges the button; touchUp restores its size, flips the saved music setting, and then shows or
 * hides the off icon and starts or stops the main menu music to match.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class MusicToggleListener extends InputListener
{
    final LevelSelectScreen outer;

    MusicToggleListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        // The 1.1 passed to setScale here is set back to 1.0 in touchUp.
        outer.musicButton.setScale(1.1F);
        // Returning true is what makes the stage deliver the matching touchUp to this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        outer.musicButton.setScale(1.0F);
        // Stores the negation of the static musicOn field. For example, if music was on, it
        // becomes off, the off icon shows and the menu music stops.
        GameSettings.getInstance().setMusicOn(!GameSettings.musicOn);
        if(GameSettings.getInstance().musicOn)
        {
            outer.musicOffIcon.setVisible(false);
            GameAssets.playMusic(GameAssets.mainMenuMusic, true);
        } else
        {
            outer.musicOffIcon.setVisible(true);
            GameAssets.stopMusic(GameAssets.mainMenuMusic);
        }
    }
}
