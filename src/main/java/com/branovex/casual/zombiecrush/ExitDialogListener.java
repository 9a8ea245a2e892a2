/*
 * Dialog click handler that ends the libGDX application through Gdx.app.exit on any button press,
 * whichever button was chosen.
 */
package com.branovex.casual.zombiecrush;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

final class ExitDialogListener implements DialogInterface.OnClickListener {

	final ZombieActivity activity;

	ExitDialogListener(ZombieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Gdx.app.exit();
	}
}
