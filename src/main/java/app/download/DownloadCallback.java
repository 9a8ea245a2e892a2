/*
 * Receives results from the shared Downloader and routes them back into DownloadManager. A
 * finished download, or a failure that reports the file as already downloaded, goes to
 * finishDownload. Any other failure starts a new thread for the pending task, chosen by the task's
 * type.
 */
package app.download;

import android.util.Log;

import com.wap3.baselib.download.AlreadyDownloadedException;
import com.wap3.baselib.download.DownloadListener;

final class DownloadCallback implements DownloadListener {
	final DownloadManager manager;
	
	DownloadCallback(DownloadManager m){
		this.manager = m;
	}
	
	@Override
	public final void onFinished(String url) {
		Log.e("TAG", "finished = "+url);
		DownloadManager.finishDownload(manager.context, url);
	}

	@Override
	public final void onFailed(String url, Throwable throwable) {
		Log.e("test", "downloadFail "+url);
		if(throwable instanceof AlreadyDownloadedException){
			DownloadManager.finishDownload(manager.context, url);
			return;
		}
		
		// A failure with no pending task for the URL, or with a type other than 0 or 1, is dropped
		// and not retried.
		DownloadTask task = (DownloadTask)DownloadManager.pendingTasks.get(url);
		if(task != null){
			if(task.type == 1){
				new Thread(new RetryDownloadTask(this, url, task)).start();
			} else
			if(task.type == 0){
				new Thread(new RestartDownloadTask(this, url, task)).start();
			}
		}
	}

	@Override
	public final void onStarted(String url) {
		
	}
}
