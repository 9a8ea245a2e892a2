/*
 * Main-looper handler that takes the DownloadRequest from a message 0 and passes its context, url
 * and task to DownloadManager.beginDownload; it ignores other message codes.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs download requests on the main thread, where DownloadManager may show its toast.
 */
final class DownloadHandler extends Handler {
	DownloadHandler(){
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 0){
			DownloadRequest request = (DownloadRequest)msg.obj;
			DownloadManager.beginDownload(request.context, request.url, request.task);
		}
	}
}
