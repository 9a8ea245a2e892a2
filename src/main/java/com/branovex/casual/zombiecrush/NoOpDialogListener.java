/*
 * Dialog click handler that does nothing, so its button only closes the dialog; the stored
 * activity is never read.
 */
package com.branovex.casual.zombiecrush;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

	final ZombieActivity activity;

	NoOpDialogListener(ZombieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
