/*
 * Closes the daily gift dialog without a reward, then calls the activity's onDailyGiftClosed, as
 * the claim handler also does.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

final class DismissListener implements View.OnClickListener{
	final DailyGiftDialog dialog;
	DismissListener(DailyGiftDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v){
		dialog.cancel();
		dialog.activity.onDailyGiftClosed();
	}
}
