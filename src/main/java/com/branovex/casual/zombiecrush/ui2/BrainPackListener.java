package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

import com.branovex.casual.zombiecrush.resources.GameSettings;

import com.wap3.sdk.pay.PayManager;

/**
 * Marks the gift as claimed and opens the purchase of the brain gift pack.
 */
final class BrainPackListener implements View.OnClickListener{
	
	final BuyDialog dialog;
	
	BrainPackListener(BuyDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		GameSettings.getInstance().markGiftClaimed();
		PayManager.getInstance().pay(dialog.activity, "1", 10, "", "1", "仅需10.00元获得100个大脑，赠送6个肉片，5个雷电，4个炸弹，是否确认购买？", true);
		dialog.cancel();
	}
}
