/*
 * Click handler that only cancels its BrainPackBonusDialog, closing it without starting a payment.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

final class PackDialogCancelListener implements View.OnClickListener{
	
	final BrainPackBonusDialog dialog;
	
	PackDialogCancelListener(BrainPackBonusDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		dialog.cancel();
	}
}
