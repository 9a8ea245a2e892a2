/*
 * Builds a custom-layout Notification from NotificationInfo content and supplies the image decoder
 * that the exit screen also uses. buildNotification fills a RemoteViews with the logo, title,
 * subtitle, star row, up to three buttons and a footer. It then draws a rounded background, sized
 * from the status bar height, into a bitmap and attaches a PendingIntent for the given Intent. Any
 * color or star value that fails to parse is logged and skipped, so one bad field does not stop
 * the build.
 */
package app.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.branovex.casual.zombiecrush.R;

import java.io.FileInputStream;
import java.lang.reflect.Field;

public final class NotificationHelper {
	@SuppressWarnings("deprecation")
	public static Notification buildNotification(Context c,
			Intent i, NotificationInfo info, String logoPath) {

		Notification notification = new Notification();
		notification.icon = R.drawable.fail_btn;
		notification.tickerText = info.content.tickerText;
		notification.when = System.currentTimeMillis();

		RemoteViews notificationView = new RemoteViews(c.getPackageName(),
				R.layout.pass_fail_layout);
		notification.contentView = notificationView;

		// A missing or undecodable logo file falls back to the exit_btn3 drawable.
		Bitmap bitmap = decodeBitmapFile(logoPath);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(c.getResources(),
					R.drawable.exit_btn3);
		}
		if (bitmap != null)
			notificationView.setImageViewBitmap(R.id.file, bitmap);

		notificationView.setTextViewText(R.id.title, info.content.title);
		notificationView.setTextViewText(R.id.subtitle, info.content.subtitle);

		try {
			Log.e("test", "typetagcolor " + info.content.subtitleColor);
			notificationView.setTextColor(R.id.subtitle,
					Color.parseColor(info.content.subtitleColor));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Same rule as the exit screen: each of the five views covers two units of star. For
			// star 3, view 0 gets mao, view 1 gets payeco_camera_clicked, and views 2 to 4 are
			// hidden. A non-numeric value hides star_layout instead.
			int star = Integer.parseInt(info.content.stars);
			Log.e("test", "star " + star);
			int stars[] = new int[] { R.id.star1, R.id.star2, R.id.star3,
					R.id.star4, R.id.star5 };
			for (int k = 0; k < stars.length; k++) {
				if (k * 2 >= star) {
					Log.e("test", "INVISIBLE i " + k);
					notificationView
							.setViewVisibility(stars[k], View.INVISIBLE);
				} else {
					notificationView.setViewVisibility(stars[k], View.VISIBLE);
					if ((k + 1) * 2 <= star) {
						Log.e("test", "xxx i " + k);
						notificationView.setImageViewBitmap(stars[k],
								BitmapFactory.decodeResource(
										c.getResources(), R.drawable.mao));
					} else {
						notificationView
								.setImageViewBitmap(
										stars[k],
										BitmapFactory
												.decodeResource(
														c.getResources(),
														R.drawable.payeco_camera_clicked));
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			notificationView.setViewVisibility(R.id.star_layout,
					View.INVISIBLE);
		}

		// Buttons are filled in list order. The layout has three slots, so a fourth ButtonInfo
		// would index past btnArray and throw, and nothing here catches that. Slots beyond the
		// list size keep their layout content.
		int[] btnArray = new int[] { R.id.btn1, R.id.btn2, R.id.btn3 };
		for (int i1 = 0; i1 < info.content.buttons.size(); i1++) {
			ButtonInfo button = (ButtonInfo) info.content.buttons.get(i1);
			notificationView.setTextViewText(btnArray[i1], button.text);
			try {
				notificationView.setTextColor(btnArray[i1],
						Color.parseColor(button.textColor));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				notificationView
						.setInt(btnArray[i1], "setBackgroundColor",
								Color.parseColor(button.bgColor));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		notificationView.setTextViewText(R.id.from,
				info.content.footer);

		int statusBarHeight = getStatusBarHeight(c);
		int width = c.getResources().getDisplayMetrics().widthPixels;
		// Both gradient colors are equal, so the drawable is one flat color with rounded corners.
		GradientDrawable background = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						Color.parseColor("#ffe2a7"),
						Color.parseColor("#ffe2a7") });
		// Integer division: a 72 pixel status bar gives radius 18. At density 3 the height is 72
		// plus dpToPx(10) = 30, so 102 pixels, across the full screen width.
		background.setCornerRadius(statusBarHeight / 4);
		background.setSize(width, statusBarHeight + dpToPx(c, 10));
		// Render the drawable into a bitmap for the RemoteViews
		int intrinsicWidth = background.getIntrinsicWidth();
		int intrinsicHeight = background.getIntrinsicHeight();
		// The intrinsic size is the size set above. The bitmap uses ARGB_8888 unless the drawable
		// reports itself as opaque.
		Bitmap backgroundBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
				background.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(backgroundBitmap);
		background.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		background.draw(canvas);

		notificationView.setImageViewBitmap(R.id.bg, backgroundBitmap);

		// Request code 0 with FLAG_UPDATE_CURRENT makes each new notification update the extras of
		// the same matching PendingIntent. FLAG_IMMUTABLE states the mutability explicitly, which
		// recent Android releases require.
		notification.contentIntent = PendingIntent.getActivity(c, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		return notification;
	}

	/**
	 * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, which truncates
	 * to 26.
	 */
	private static int dpToPx(Context c, int dp) {
		final float scale = c.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Reads the platform's internal status_bar_height dimension id through reflection. Any failure
	 * returns 0, which leaves the background with no corner radius and a height of only 10 dp.
	 */
	private static int getStatusBarHeight(Context c) {
		int ret = 0;
		try {
			Class<?> dimens = Class.forName("com.android.internal.R$dimen");
			Object obj = dimens.newInstance();
			Field field = dimens.getField("status_bar_height");
			int resId = Integer.parseInt(field.get(obj).toString());
			ret = c.getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * The stream is closed by try-with-resources. A null or missing path, or a file that
	 * BitmapFactory cannot decode, yields null.
	 */
	public static Bitmap decodeBitmapFile(String fileName) {
		Bitmap bitmap = null;
		try (FileInputStream in = new FileInputStream(fileName)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
