package a.b.a.c.a.d.exit;

import android.app.Activity;
import android.view.View;

import app.download.DownloadManager;

/**
 * The third button, above the check box: the way out of the game (RESULT_OK),
 * and while the box is ticked it downloads and installs the advertised app.
 */
final class Btn3ClickListener implements View.OnClickListener {
	final ExitAdActivity activity;

	Btn3ClickListener(ExitAdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdItem item = activity.adItem;
		// The download needs both the ticked box (downloadOnExit) and a loaded item; otherwise the
		// button only exits.
		if(activity.downloadOnExit && item != null){
			DownloadManager.startDownload(activity, item.downloadUrl, item.folder, item.id);
		}
		activity.dismissed = true;
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
