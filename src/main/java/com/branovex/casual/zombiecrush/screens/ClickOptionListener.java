/*
 * Plays the button sound and asks LevelScreen for option 1 on click, in the same way that
 * ClickBackListener selects option 0.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class ClickOptionListener extends ClickListener
{
    final LevelScreen outer;

    ClickOptionListener(LevelScreen screen)
    {
        outer = screen;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.selectOption(1);
    }
}
