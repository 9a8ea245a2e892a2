/*
 * Builds an Android Dialog from the limit_dialog layout. Its ok view goes to FreeToolsListener and
 * its cancel view to LevelDialogCancelListener, and both listeners get this dialog.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.app.Dialog;

import com.branovex.casual.zombiecrush.R;
import com.branovex.casual.zombiecrush.ZombieActivity;

// One free tool of each kind, offered once; shown by MessageHandler on message 22.
public class LimitDialog extends Dialog {

	final ZombieActivity activity;

	public LimitDialog(ZombieActivity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.limit_dialog);
		findViewById(R.id.ok).setOnClickListener(new FreeToolsListener(this));
		findViewById(R.id.cancel).setOnClickListener(new LevelDialogCancelListener(this));
	}
}
