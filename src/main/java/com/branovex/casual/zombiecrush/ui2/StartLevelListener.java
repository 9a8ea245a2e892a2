/*
 * Click handler on the brain-pack dialog that returns to the map. It cancels the dialog, clears
 * GameState's playing and won flags, stops the game music, and plays the main-menu music with the
 * flag true. It then sets a new MapScreen on the game.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.screens.MapScreen;
import com.branovex.casual.zombiecrush.model.GameState;

final class StartLevelListener implements View.OnClickListener{
	
	final BrainPackDialog dialog;

	StartLevelListener(BrainPackDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		this.dialog.cancel();
		GameState.setPlaying(false);
		GameState.setWon(false);
		GameAssets.stopMusic(GameAssets.gameMusic);
		GameAssets.playMusic(GameAssets.mainMenuMusic, true);
		ZombieActivity.getGame().setScreen(
				new MapScreen(this.dialog.activity));
	}
}
