// Stand-in for the wap3 billing SDK (the real SDK is not to be had here). It takes no money:
// an unconfirmed pay() answers 1, so the game shows its own offer dialog; a confirmed pay()
// answers the registered PayCallback on the UI thread with onPayResult(0, code), unpaid.
// Only a test's own call to setPaidForTest(true) makes it answer paid (1).
package com.wap3.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class PayManager {

	private static PayManager instance;

	private PayCallback callback;
	private boolean paid;

	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void init(Activity activity, PayCallback callback, SdkListener listener) {
		this.callback = callback;
	}

	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	public int pay(Activity activity, final String code, int price, String title, String channel,
			String text, boolean confirmed) {
		if (!confirmed) {
			return 1;
		}
		final PayCallback target = this.callback;
		if (target != null) {
			final int tag = this.paid ? 1 : 0;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					target.onPayResult(tag, code);
				}
			});
		}
		return 0;
	}
}
