/*
 * Free-reward button on the limit dialog. It plays the button sound, adds one brain and one to
 * each of the three tool strengths, records the reward as claimed through markWinFree, and closes
 * the dialog.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class FreeToolsListener implements View.OnClickListener{
	final LimitDialog dialog;
	
	FreeToolsListener(LimitDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		GameAssets.playSound(GameAssets.buttonSound);
		GameSettings.getInstance().addStrengths(1, 1, 1, 1);
		GameSettings.getInstance().markWinFree();
		dialog.cancel();
	}
}
