/*
 * Click handler for the ad view. It reads the activity's current ad item and, when one is loaded,
 * starts its download through DownloadManager.
 */
package a.b.a.c.a.d.exit;

import android.view.View;

import app.download.DownloadManager;

/** The ad itself: downloads the advertised app and installs it. */
final class BbbClickListener implements View.OnClickListener {
	final ExitAdActivity activity;

	BbbClickListener(ExitAdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdItem item = activity.adItem;
		if(item != null){
			DownloadManager.startDownload(activity, item.downloadUrl, item.folder, item.id);
		}
	}
}
