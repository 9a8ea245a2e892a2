// Stand-in for com.wap3.baselib.download.AlreadyDownloadedException (outside code): what
// Downloader reports through onFailed when the file is already in its folder.
package com.wap3.baselib.download;

public class AlreadyDownloadedException extends Exception {
	public AlreadyDownloadedException(String path) {
		super(path);
	}
}
