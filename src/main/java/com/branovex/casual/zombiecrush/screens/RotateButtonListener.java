package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class RotateButtonListener extends InputListener
{
    final LevelSelectScreen outer;

    RotateButtonListener(LevelSelectScreen levelselectscreen)
    {
        outer = levelselectscreen;
    }

    @Override
    public final boolean touchDown(InputEvent inputevent, float f, float f1, int i, int j)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.menuButton.setScale(1.1F);
        return true;
    }

    @Override
    public final void touchUp(InputEvent inputevent, float f, float f1, int i, int j)
    {
        outer.menuButton.setScale(1.0F);
        RotateByAction rotatebyaction = new RotateByAction();
        RotateByAction rotatebyaction1 = new RotateByAction();
        ScaleToAction scaletoaction = new ScaleToAction();
        // The branch uses the state before the flip below: open gives -288 and closed gives 288,
        // so two taps net zero rotation.
        if(outer.menuOpen)
        {
            rotatebyaction.setAmount(-288F);
            scaletoaction.setScale(0.5F, 0.0F);
            rotatebyaction1.setAmount(-288F);
        } else
        {
            rotatebyaction.setAmount(288F);
            rotatebyaction1.setAmount(288F);
            scaletoaction.setScale(1.0F, 1.0F);
        }
        // Flipped exactly once per release, after the values are chosen.
        outer.menuOpen = !outer.menuOpen;
        scaletoaction.setDuration(0.2F);
        outer.menuPanel.addAction(scaletoaction);
        rotatebyaction1.setDuration(0.2F);
        rotatebyaction.setDuration(0.2F);
        // Only rotatebyaction goes to menuIcon; scaletoaction goes to menuPanel.
        outer.menuIcon.addAction(rotatebyaction);
    }
}
