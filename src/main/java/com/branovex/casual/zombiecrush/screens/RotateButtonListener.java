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

    public final boolean a(InputEvent inputevent, float f, float f1, int i, int j)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        outer.menuButton.h(1.1F);
        return true;
    }

    public final void b(InputEvent inputevent, float f, float f1, int i, int j)
    {
        outer.menuButton.h(1.0F);
        RotateByAction rotatebyaction = new RotateByAction();
        RotateByAction rotatebyaction1 = new RotateByAction();
        ScaleToAction scaletoaction = new ScaleToAction();
        // The branch uses the state before the flip below: open gives -288 and closed gives 288,
        // so two taps net zero rotation.
        if(outer.menuOpen)
        {
            rotatebyaction.d(-288F);
            scaletoaction.a(0.5F, 0.0F);
            rotatebyaction1.d(-288F);
        } else
        {
            rotatebyaction.d(288F);
            rotatebyaction1.d(288F);
            scaletoaction.a(1.0F, 1.0F);
        }
        // Flipped exactly once per release, after the values are chosen.
        outer.menuOpen = !outer.menuOpen;
        scaletoaction.g(0.2F);
        outer.menuPanel.a(scaletoaction);
        rotatebyaction1.g(0.2F);
        rotatebyaction.g(0.2F);
        // Only rotatebyaction goes to menuIcon; scaletoaction goes to menuPanel.
        outer.menuIcon.a(rotatebyaction);
    }
}
