/*
 * Input adapter that turns the back key into LevelScreen's option 0 and consumes it; other keys
 * pass on to the next processor, which is the stage in LevelScreen's multiplexer.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/**
 * Maps the back key on LevelScreen to selectOption(0). Every other handler returns false and
 * reports the event as unhandled.
 */
final class LevelBackKeyProcessor extends InputAdapter
{
    final LevelScreen outer;

	LevelBackKeyProcessor(LevelScreen screen)
	{
	    outer = screen;
	}

	@Override
    public final boolean keyDown(int keycode)
	{
	    if (keycode == Input.Keys.BACK)
	    {
	        outer.selectOption(0);
	        return true;
	    }
        return false;
    }
}
