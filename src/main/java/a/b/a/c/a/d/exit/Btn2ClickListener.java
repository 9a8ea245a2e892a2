/*
 * Marks the held ExitAdActivity as dismissed and then finishes it whenever the view it is attached
 * to is clicked.
 */
package a.b.a.c.a.d.exit;

import android.view.View;

/** The second button: closes the ad. */
final class Btn2ClickListener implements View.OnClickListener {
	final ExitAdActivity activity;

	Btn2ClickListener(ExitAdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissed = true;
		activity.finish();
	}
}
