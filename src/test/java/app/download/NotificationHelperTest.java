/*
 * Tests NotificationHelper.buildNotification with the NotificationInfo made by info(). One test
 * posts the result through NotificationManager and inflates its RemoteViews content view into a
 * FrameLayout to read the shown texts; the other checks the size of the background bitmap on an
 * xxhdpi screen. Both pass a logo path with no file behind it.
 */
package app.download;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovex.casual.zombiecrush.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
	/**
	 * Fills every content field and a single "Get" button, with colours given as hex strings.
	 */
	private static NotificationInfo info() {
		NotificationInfo info = new NotificationInfo();
		info.content = new NotificationInfo.Content();
		info.content.tickerText = "New game";
		info.content.title = "Zombie Farm";
		info.content.subtitle = "Grow your own";
		info.content.subtitleColor = "#ff0000";
		info.content.stars = "7";
		info.content.footer = "from the shop";
		ButtonInfo get = new ButtonInfo();
		get.text = "Get";
		get.textColor = "#ffffff";
		get.bgColor = "#05c760";
		info.content.buttons = Arrays.asList(get);
		return info;
	}

	@Test
	public void postsANotificationShowingTheGivenTexts() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationInfo info = info();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting through the shadowed NotificationManager lets the test read the notification
		// back by id 1.
		nm.notify(1, NotificationHelper.buildNotification(app, new Intent(), info, "/no/logo.png"));

		Notification posted = shadowOf(nm).getNotification(1);
		assertEquals("New game", posted.tickerText);
		// The content PendingIntent has to be created immutable.
		assertTrue(shadowOf(posted.contentIntent).isImmutable());
		// Applying the RemoteViews gives real views, so the texts are read as the user would see
		// them.
		View v = posted.contentView.apply(app, new FrameLayout(app));
		assertEquals("Zombie Farm", ((TextView) v.findViewById(R.id.title)).getText().toString());
		assertEquals("Grow your own", ((TextView) v.findViewById(R.id.subtitle)).getText().toString());
		assertEquals("Get", ((TextView) v.findViewById(R.id.btn1)).getText().toString());
		assertEquals("from the shop", ((TextView) v.findViewById(R.id.from)).getText().toString());
		// With stars "7" the fifth star is INVISIBLE, still keeping its space.
		assertEquals(View.INVISIBLE, v.findViewById(R.id.star5).getVisibility());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void theBackgroundIsAsWideAsTheScreenOnAHighDensityScreen() {
		Application app = RuntimeEnvironment.getApplication();
		Notification n = NotificationHelper.buildNotification(app, new Intent(), info(), "/no/logo.png");
		ImageView bg = n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.bg);
		Bitmap b = ((BitmapDrawable) bg.getDrawable()).getBitmap();
		Resources res = app.getResources();
		int statusBar = res.getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
		assertEquals(res.getDisplayMetrics().widthPixels, b.getWidth());
		// At xxhdpi the bitmap spans the full screen width in pixels and is 30 px taller than the
		// system status bar height.
		assertEquals(statusBar + 30, b.getHeight());
	}
}
