/*
 * Receives a downloaded file's url and its local path.
 */
package app.download;

public interface DownloadCompleteListener {
	void onDownloadComplete(String url, String path);
}
