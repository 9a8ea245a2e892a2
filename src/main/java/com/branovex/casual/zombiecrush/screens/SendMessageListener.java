/*
 * On click, plays the button sound and sends empty message 23 to the activity's handler. The send
 * is skipped when either the activity or its handler is null.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class SendMessageListener extends ClickListener
{
    final LevelSelectScreen outer;

    SendMessageListener(LevelSelectScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        if(outer.activity != null && outer.activity.handler != null)
            outer.activity.handler.sendEmptyMessage(23);
    }
}
