/*
 * Click listener for a MainMenuScreen control: each completed click plays the button sound and
 * then calls selectOption with option 0 on the owner screen.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.resources.GameAssets;

final class LevelButtonListener extends ClickListener {


	final MainMenuScreen owner;

	
	LevelButtonListener(MainMenuScreen screen) {
		super();
		owner = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameAssets.playSound(GameAssets.buttonSound);
		MainMenuScreen.selectOption(owner, 0);
	}
}
