/*
 * Static helpers for the exit ad's views. Resource ids are looked up by name in the app's own
 * package, and sizes, positions and text sizes given on a 480 x 800 design are scaled to the
 * screen. init must run first; until then both scales stay 1 and design pixels are used as screen
 * pixels.
 */
package a.b.a.c.a.d.exit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Looks the ad's resources up by name and lays its views out on the
 * 480 x 800 design, scaled to the screen.
 */
final class ViewHelper {
	static final int DESIGN_WIDTH = 480;
	static final int DESIGN_HEIGHT = 800;

	/**
	 * Set only in init, so before init it is 0 and setBackgroundDrawable takes the deprecated
	 * branch.
	 */
	static int sdkVersion;
	private static float scaleX = 1;
	private static float scaleY = 1;

	static void init(Activity activity){
		sdkVersion = Build.VERSION.SDK_INT;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Each axis has its own scale, so the design is stretched rather than letterboxed; a 720 x
		// 1280 screen gives 1.5 and 1.6.
		scaleX = dm.widthPixels / (float)DESIGN_WIDTH;
		scaleY = dm.heightPixels / (float)DESIGN_HEIGHT;
	}

	static int layoutId(Context c, String name){
		// getIdentifier returns 0 when no resource has that name.
		return c.getResources().getIdentifier(name, "layout", c.getPackageName());
	}

	static int idOf(Context c, String name){
		return c.getResources().getIdentifier(name, "id", c.getPackageName());
	}

	static int drawableId(Context c, String name){
		return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	/**
	 * Size and place a view in design pixels; a size of WRAP_CONTENT is kept as it is.
	 */
	static void setBounds(View v, int w, int h, int x, int y){
		// The cast requires the parent to give margin-based layout params, because the margins
		// carry the position.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
		lp.width = w == ViewGroup.LayoutParams.WRAP_CONTENT ? w : Math.round(w * scaleX);
		lp.height = h == ViewGroup.LayoutParams.WRAP_CONTENT ? h : Math.round(h * scaleY);
		lp.leftMargin = Math.round(x * scaleX);
		lp.topMargin = Math.round(y * scaleY);
		v.setLayoutParams(lp);
	}

	/** Text size in design pixels. */
	static void setTextSize(TextView v, int size){
		// The smaller scale keeps text inside boxes that are scaled on both axes; on 720 x 1280 a
		// size of 20 becomes 30 px.
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * Math.min(scaleX, scaleY));
	}

	static void setBackgroundBitmap(View v, Bitmap b){
		setBackgroundDrawable(v, new BitmapDrawable(v.getResources(), b));
	}

	@SuppressWarnings("deprecation")
	static void setBackgroundDrawable(View v, Drawable d){
		// setBackground exists only from Jelly Bean on, so older devices take the deprecated call.
		if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN){
			v.setBackgroundDrawable(d);
		} else {
			v.setBackground(d);
		}
	}
}
