/*
 * Handles the LevelSelectScreen menu button. touchDown plays the click sound and enlarges the
 * button. touchUp restores the button, flips menuOpen and animates the menu over 0.2 seconds.
 * menuOpen is read before it is flipped, so its old value decides the direction of the animation.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class RotateButtonListener extends InputListener
{
    final LevelSelectScreen outer;

    RotateButtonListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.menuButton.setScale(1.1F);
        // Returning true is what makes the stage deliver the matching touchUp to this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        outer.menuButton.setScale(1.0F);
        RotateByAction rotateAction = new RotateByAction();
        RotateByAction rotateAction1 = new RotateByAction();
        ScaleToAction scaleAction = new ScaleToAction();
        // If the menu was open, the panel scales to 0.5 by 0 and the icon turns by -288 degrees.
        // If it was closed, the panel scales to 1 by 1 and the icon turns by +288, so an open
        // followed by a close returns the icon to its starting angle.
        if(outer.menuOpen)
        {
            rotateAction.setAmount(-288F);
            scaleAction.setScale(0.5F, 0.0F);
            rotateAction1.setAmount(-288F);
        } else
        {
            rotateAction.setAmount(288F);
            rotateAction1.setAmount(288F);
            scaleAction.setScale(1.0F, 1.0F);
        }
        outer.menuOpen = !outer.menuOpen;
        scaleAction.setDuration(0.2F);
        outer.menuPanel.addAction(scaleAction);
        rotateAction1.setDuration(0.2F);
        rotateAction.setDuration(0.2F);
        // Only rotateAction goes to menuIcon; scaleAction goes to menuPanel.
        outer.menuIcon.addAction(rotateAction);
    }
}
