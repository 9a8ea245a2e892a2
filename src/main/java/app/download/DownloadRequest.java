/*
 * Holder that carries a download's context, url and task through a handler message.
 */
package app.download;

import android.content.Context;

final class DownloadRequest {
	Context context;
	String url;
	DownloadTask task;
}
