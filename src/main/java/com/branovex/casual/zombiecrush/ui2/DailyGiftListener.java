/*
 * Claim button of the daily gift dialog. It plays the button sound, adds 20 brains through
 * addStrengths, and saves the current date as yyyy-MM-dd in the sign setting. It then closes the
 * dialog and notifies the activity through onDailyGiftClosed.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.view.View;

import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class DailyGiftListener implements View.OnClickListener{
	final DailyGiftDialog dialog;
	
	DailyGiftListener(DailyGiftDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v){
		GameAssets.playSound(GameAssets.buttonSound);
		GameSettings.getInstance().addStrengths(20, 0, 0, 0);
		String date = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).format(new Date());
		GameSettings.getInstance().setSign(date);
		dialog.cancel();
		dialog.activity.onDailyGiftClosed();
	}
}
