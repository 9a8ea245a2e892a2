/*
 * Click handler that starts a PayManager payment, passing the dialog's activity, item code "4",
 * amount 10 and a purchase prompt, and then cancels the dialog.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

import com.wap3.sdk.pay.PayManager;

final class BonusBrainsListener implements View.OnClickListener{
	final BrainPackDialog dialog;
	
	BonusBrainsListener(BrainPackDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
		PayManager.getInstance().pay(dialog.activity, "4", 10, "", "1", "仅需10.00元获得100个大脑，另送100个，总计获得200个大脑，是否确认购买？", true);
		dialog.cancel();
	}

}
