package a.b.a.c.a.d.exit;

import android.widget.CompoundButton;

/** The check box: whether leaving by the third button also gets the app. */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ExitAdActivity activity;

	CheckedChangeListener(ExitAdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.downloadOnExit = isChecked;
	}
}
