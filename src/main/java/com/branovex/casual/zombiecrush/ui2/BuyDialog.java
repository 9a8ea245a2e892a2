/*
 * Builds an Android Dialog from the buy_dialog layout. Its ok view goes to BrainPackListener and
 * its cancel view to DialogCancelListener, and both listeners get this dialog as their owner.
 */
package com.branovex.casual.zombiecrush.ui2;

import android.app.Dialog;

import com.branovex.casual.zombiecrush.R;
import com.branovex.casual.zombiecrush.ZombieActivity;

// The gift pack offer (pay code 1), shown at start while the gift is not claimed.
public class BuyDialog extends Dialog {

	final ZombieActivity activity;

	public BuyDialog(ZombieActivity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.buy_dialog);
		findViewById(R.id.ok).setOnClickListener(new BrainPackListener(this));
		findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(this));
	}
}
