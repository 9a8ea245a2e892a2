/*
 * Keeps a reference to the owning ZombieActivity while acting as an SdkListener, and declares
 * nothing else.
 */
package com.branovex.casual.zombiecrush;

import com.wap3.sdk.pay.SdkListener;

final class ActivityBoundListener implements SdkListener {

	final ZombieActivity activity;

	ActivityBoundListener(ZombieActivity activity) {
		this.activity = activity;
	}
}
