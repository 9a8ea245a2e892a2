package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.InputProcessor;

/**
 * Maps the back key on LevelScreen to selectOption(0). Every other handler returns false and
 * reports the event as unhandled.
 */
final class BackKeyProcessor2 implements InputProcessor
{
    final LevelScreen outer;
	
	BackKeyProcessor2(LevelScreen levelscreen)
	{
	    outer = levelscreen;
	}
	
	@Override
    public final boolean a(int keycode)
	{
	    boolean flag = false;
	    // 4 is the Android back key
	    if (keycode == 4)
	    {
	        outer.selectOption(0);
	        flag = true;
	    }
        // True only for keycode 4, which marks that key as handled.
        return flag;
    }

    @Override
    public final boolean keyTyped(char c)
    {
        return false;
    }

    @Override
    public final boolean b(int keycode)
    {
        return false;
    }

    @Override
    public final boolean a(int x, int y, int pointer, int button)
    {
        return false;
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer)
    {
        return false;
    }

    @Override
    public final boolean b(int x, int y, int pointer, int button)
    {
        return false;
    }
}
