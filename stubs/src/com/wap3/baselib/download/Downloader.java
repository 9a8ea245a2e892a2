// Stand-in for com.wap3.baselib.download.Downloader, the download library (outside code):
// fetches each queued url with HttpURLConnection into the given folder, one at a time on a
// worker thread, and reports to the listener.
package com.wap3.baselib.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;

public class Downloader {
	private static Downloader instance;

	private final LinkedBlockingQueue<String[]> queue = new LinkedBlockingQueue<String[]>();
	private volatile DownloadListener listener;
	private Thread worker;

	public static synchronized Downloader getInstance() {
		if (instance == null) {
			instance = new Downloader();
		}
		return instance;
	}

	public void init(Context context) {
		// The stand-in keeps nothing from the context.
	}

	public synchronized void start() {
		if (worker != null) {
			return;
		}
		worker = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						String[] job = queue.take();
						fetch(job[0], job[1], job[2]);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "Downloader");
		worker.setDaemon(true);
		worker.start();
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void download(String url, String dirPath, String fileName) {
		queue.add(new String[] { url, dirPath, fileName });
	}

	private void fetch(String url, String dirPath, String fileName) {
		DownloadListener l = listener;
		File file = new File(dirPath, fileName);
		if (file.exists()) {
			if (l != null) {
				l.onFailed(url, new AlreadyDownloadedException(file.getAbsolutePath()));
			}
			return;
		}
		if (l != null) {
			l.onStarted(url);
		}
		File part = new File(dirPath, fileName + ".part");
		try {
			new File(dirPath).mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
			} finally {
				conn.disconnect();
			}
			if (!part.renameTo(file)) {
				throw new java.io.IOException("cannot move " + part + " to " + file);
			}
		} catch (Exception e) {
			part.delete();
			if (l != null) {
				l.onFailed(url, e);
			}
			return;
		}
		if (l != null) {
			l.onFinished(url);
		}
	}
}
