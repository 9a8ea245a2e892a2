/*
 * Index lookup into a one-entry string array; any index other than DOWNLOAD_DIR throws
 * ArrayIndexOutOfBoundsException.
 */
package app.download;

/**
 * The code's table of hidden strings. Its entries stay blank, so
 * DOWNLOAD_DIR names the storage root itself.
 */
final class StringTable {
	static final int DOWNLOAD_DIR = 0;
	private static final String[] strings = { "" };

	static String get(int index){
		return strings[index];
	}
}
