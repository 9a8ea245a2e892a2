/*
 * Click handler on the brain-pack bonus dialog. It plays the button sound, starts a PayManager
 * payment with code "2", amount 10 and a purchase prompt, and then cancels the dialog.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

import com.branovex.casual.zombiecrush.resources.GameAssets;

import com.wap3.sdk.pay.PayManager;

final class BrainPackOfferListener implements View.OnClickListener{
	
	final BrainPackBonusDialog dialog;
	
	BrainPackOfferListener(BrainPackBonusDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		GameAssets.playSound(GameAssets.buttonSound);
		PayManager.getInstance().pay(this.dialog.activity, "2", 10, "", "1", "仅需10.00获得10个大脑,8个肉片+8个雷电+8个炸弹，是否确认购买？", true);
		this.dialog.cancel();
	}
}
