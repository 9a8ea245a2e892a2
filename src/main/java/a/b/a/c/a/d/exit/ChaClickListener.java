/*
 * Does exactly what Btn2ClickListener does: on a click it sets the held activity's dismissed flag,
 * then finishes that activity.
 */
package a.b.a.c.a.d.exit;

import android.view.View;

/** The close mark: closes the ad. */
final class ChaClickListener implements View.OnClickListener {
	final ExitAdActivity activity;

	ChaClickListener(ExitAdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissed = true;
		activity.finish();
	}
}
