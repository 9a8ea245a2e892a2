/*
 * Runnable that sleeps for RetryDownloadTask.DELAY, then builds a new DownloadRequest with the
 * manager's context and posts it as message 0 to the download handler, so beginDownload runs again
 * on the main thread.
 */
package app.download;

/**
 * After a failed download of an apk, waits and begins the download anew
 * through the download handler.
 */
final class RestartDownloadTask implements Runnable {
	final DownloadCallback callback;
	final String url;
	final DownloadTask task;

	RestartDownloadTask(DownloadCallback callback, String url, DownloadTask task){
		this.callback = callback;
		this.url = url;
		this.task = task;
	}

	@Override
	public void run() {
		try{
			Thread.sleep(RetryDownloadTask.DELAY);
		} catch(InterruptedException e){
			// An interrupt during the wait returns without restarting the download.
			return;
		}
		DownloadManager.pendingTasks.remove(url);
		DownloadRequest request = new DownloadRequest();
		request.context = callback.manager.context;
		request.url = url;
		request.task = task;
		DownloadManager.downloadHandler.obtainMessage(0, request).sendToTarget();
	}
}
