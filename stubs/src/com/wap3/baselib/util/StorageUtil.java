// Stand-in for com.wap3.baselib.util.StorageUtil (outside code): whether the storage root
// (Environment.getExternalStorageDirectory()) is there to write to.
package com.wap3.baselib.util;

import android.os.Environment;

public class StorageUtil {
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
