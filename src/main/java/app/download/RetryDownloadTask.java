/*
 * Runnable that waits for DELAY, then asks the shared Downloader to fetch the same url into the
 * task's directory and file name again. It does not keep the callback argument.
 */
package app.download;

import com.wap3.baselib.download.Downloader;

/**
 * After a failed download of a file for a callback, waits and hands the
 * same task to the downloader again; it stays pending meanwhile.
 */
final class RetryDownloadTask implements Runnable {
	/**
	 * Two seconds, in milliseconds; RestartDownloadTask waits the same time.
	 */
	static final long DELAY = 2000;
	final String url;
	final DownloadTask task;

	RetryDownloadTask(DownloadCallback callback, String url, DownloadTask task){
		this.url = url;
		this.task = task;
	}

	@Override
	public void run() {
		try{
			Thread.sleep(DELAY);
		} catch(InterruptedException e){
			return;
		}
		Downloader.getInstance().download(url, task.dirPath, task.fileName);
	}
}
