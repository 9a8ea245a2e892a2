// Stand-in for the wap3 billing SDK's listener type (the real SDK is not to be had here).
package com.wap3.sdk.pay;

public interface SdkListener {
}
