// Stand-in for the wap3 billing SDK's result callback (the real SDK is not to be had here).
package com.wap3.sdk.pay;

public interface PayCallback {

	// tag 1: paid, anything else: not paid; code is the pay code given to pay()
	void onPayResult(int tag, String code);
}
