// Stand-in for com.wap3.baselib.util.PackageUtil (outside code): asks the PackageManager.
package com.wap3.baselib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
