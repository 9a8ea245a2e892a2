/*
 * Catches the Android back key for LevelSelectScreen and forwards it to the activity's handler as
 * empty message 24. Every other key and touch event is left unhandled by returning false. Two
 * screen references are kept, and only screen is read here.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

final class BackKeyHandler extends InputAdapter
{
    private LevelSelectScreen screen;
    final LevelSelectScreen outer;
    
    BackKeyHandler(LevelSelectScreen levelselectscreen, LevelSelectScreen levelselectscreen1)
    {
        outer = levelselectscreen;
        screen = levelselectscreen1;
    }

    @Override
	public final boolean keyDown(int keycode)
	{
        // Returning true after BACK marks the event as handled. If the send throws, for example
        // because the activity or handler is null, the app is asked to exit instead.
        if (keycode == Input.Keys.BACK)
        {
            try
            {
                screen.activity.handler.sendEmptyMessage(24);
            }
            catch (Exception exception)
            {
                Gdx.app.exit();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean keyTyped(char c)
    {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode)
    {
        return false;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button)
    {
        return false;
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer)
    {
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button)
    {
        return false;
    }
}
