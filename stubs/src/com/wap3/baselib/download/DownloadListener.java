// Stand-in for com.wap3.baselib.download.DownloadListener, the download library's listener
// (outside code). Only the calls app.download.DownloadCallback implements.
package com.wap3.baselib.download;

public interface DownloadListener {
	void onStarted(String url);

	void onFinished(String url);

	void onFailed(String url, Throwable throwable);
}
