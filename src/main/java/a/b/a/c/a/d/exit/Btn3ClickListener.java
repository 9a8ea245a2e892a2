package a.b.a.c.a.d.exit;

import android.view.View;

import app.download.DownloadManager;

/**
 * The third button, above the check box: closes the ad, and while the box
 * is ticked downloads and installs the advertised app.
 */
final class Btn3ClickListener implements View.OnClickListener {
	final ExitAdActivity activity;

	Btn3ClickListener(ExitAdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdItem item = activity.adItem;
		if(activity.ready && item != null){
			DownloadManager.startDownload(activity, item.downloadUrl, item.folder, item.id);
		}
		activity.dismissed = true;
		activity.finish();
	}
}
