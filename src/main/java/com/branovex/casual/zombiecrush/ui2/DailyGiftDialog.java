/*
 * Builds an Android Dialog from the daily_gift_dialog layout. Its ok view goes to
 * DailyGiftListener and its cancel view to DismissListener, and both listeners get this dialog.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.app.Dialog;

import com.branovex.casual.zombiecrush.R;
import com.branovex.casual.zombiecrush.ZombieActivity;

// 20 brains once a day, shown at start when the stored sign date is not today.
public class DailyGiftDialog extends Dialog {

	final ZombieActivity activity;

	public DailyGiftDialog(ZombieActivity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.daily_gift_dialog);
		findViewById(R.id.ok).setOnClickListener(new DailyGiftListener(this));
		findViewById(R.id.cancel).setOnClickListener(new DismissListener(this));
	}
}
