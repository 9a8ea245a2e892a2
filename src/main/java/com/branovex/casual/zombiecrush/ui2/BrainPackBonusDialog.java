/*
 * Builds an Android Dialog on the activity from the brain_pack_bonus_dialog layout. Its ok and
 * cancel views are wired to BrainPackOfferListener and PackDialogCancelListener, and each listener
 * gets the dialog as its owner.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.app.Dialog;

import com.branovex.casual.zombiecrush.R;
import com.branovex.casual.zombiecrush.ZombieActivity;

// The level-pass pack offer (pay code 2), shown by MessageHandler on message 2.
public class BrainPackBonusDialog extends Dialog {

	final ZombieActivity activity;

	public BrainPackBonusDialog(ZombieActivity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.brain_pack_bonus_dialog);
		findViewById(R.id.ok).setOnClickListener(new BrainPackOfferListener(this));
		findViewById(R.id.cancel).setOnClickListener(new PackDialogCancelListener(this));
	}
}
