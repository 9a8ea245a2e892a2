/*
 * Click handler that only cancels its LimitDialog, with no sound, no reward and no change to
 * settings.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

final class LevelDialogCancelListener implements View.OnClickListener{
	
	final LimitDialog dialog;

	LevelDialogCancelListener(LimitDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		this.dialog.cancel();
	}
}
