/*
 * Builds an Android Dialog from the brain_pack_dialog layout. Its ok view goes to
 * BonusBrainsListener and its cancel view to StartLevelListener, and each listener gets this
 * dialog.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.app.Dialog;

import com.branovex.casual.zombiecrush.R;
import com.branovex.casual.zombiecrush.ZombieActivity;

// The revive pack offer (pay code 4), shown by MessageHandler on message 4.
public class BrainPackDialog extends Dialog {

	final ZombieActivity activity;

	public BrainPackDialog(ZombieActivity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.brain_pack_dialog);
		findViewById(R.id.ok).setOnClickListener(new BonusBrainsListener(this));
		findViewById(R.id.cancel).setOnClickListener(new StartLevelListener(this));
	}
}
