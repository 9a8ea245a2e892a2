/*
 * Per-file download state: the target folder, directory and file name, the package name, and the
 * callback used by type 1.
 */
package app.download;

/**
 * One file to fetch: type 0 installs the downloaded apk, type 1 hands the
 * file to the callback.
 */
final class DownloadTask {
	int type;
	String folder;
	/** the advertised app's package name */
	String packageName;
	String fileName;
	/** the directory the file goes to */
	String dirPath;
	DownloadCompleteListener callback;
}
