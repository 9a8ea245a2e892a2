/*
 * Click handler that only cancels its BuyDialog, with no purchase and no change to settings.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener{
	
	final BuyDialog dialog;
	
	DialogCancelListener(BuyDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		dialog.cancel();
	}
	
}
