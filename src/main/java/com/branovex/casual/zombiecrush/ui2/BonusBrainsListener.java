package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

final class BonusBrainsListener implements View.OnClickListener{
	final BrainPackDialog dialog;
	
	BonusBrainsListener(BrainPackDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
		com.wap3.a.a.b_2.b().a(dialog.activity, "4", 10, "", "1", "仅需10.00元获得100个大脑，另送100个，总计获得200个大脑，是否确认购买？", true);
		dialog.cancel();
	}

}
