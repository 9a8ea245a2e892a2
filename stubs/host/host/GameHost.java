// Host stand-in for the device: it plays the GL thread's part under Robolectric (surface,
// GL20 stand-in, one frame about every 16 ms of real time), hands touches and keys to the game,
// plays Android's part for the activities the game starts (the exit ad is created and its result handed
// back; others are printed), and prints what a player would see: screens, Android dialogs, toasts,
// the game's log and the exit.
package host;

import static org.robolectric.Shadows.shadowOf;

import a.b.a.c.a.d.exit.ExitAdActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameSettings;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class GameHost {

	public static final int WIDTH = 480, HEIGHT = 800;

	public final ZombieActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl10;
	private final PrintStream out;
	private Screen lastScreen;
	private Dialog lastDialog;
	private int toasts;
	private boolean exited;
	private Activity ad;
	private Intent adIntent;

	public GameHost(PrintStream out) {
		this.out = out;
		try {
			// each run starts from its own stored settings, as a fresh app process would
			Field settings = GameSettings.class.getDeclaredField("instance");
			settings.setAccessible(true);
			settings.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(ZombieActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// A real GL10 answers every call. This proxy answers glGetString with a fixed version
		// string and gives null for everything else.
		gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
		// On a device, Android's GL thread makes these surface calls when the surface appears.
		// Here they run once, with a fixed 480×800 size.
		graphics.onSurfaceCreated(gl10, null);
		HostGL20 gl20 = new HostGL20();
		graphics.setGL20(gl20);
		Gdx.gl = Gdx.gl20 = gl20;
		activity.setApplicationLogger(new ApplicationLogger() {
			public void log(String tag, String message) { print("log " + tag + ": " + message); }
			public void log(String tag, String message, Throwable e) { print("log " + tag + ": " + message + " " + e); }
			public void error(String tag, String message) { print("error " + tag + ": " + message); }
			public void error(String tag, String message, Throwable e) { print("error " + tag + ": " + message + " " + e); }
			public void debug(String tag, String message) { print("debug " + tag + ": " + message); }
			public void debug(String tag, String message, Throwable e) { print("debug " + tag + ": " + message + " " + e); }
		});
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		report();
	}

	private void print(String line) {
		if (out != null) {
			out.println(line);
		}
	}

	/** One frame: about 16 ms of real time, the renderer, then the main looper. */
	public void frame() {
		// On a device, a render thread calls onDrawFrame on its own. Here a frame is one call
		// after a 16 ms sleep, followed by idling the main looper, so game time moves only while a
		// test calls frame.
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (!exited) {
			graphics.onDrawFrame(gl10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		report();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	public void waitSeconds(float seconds) {
		frames(Math.max(1, Math.round(seconds * 60)));
	}

	public Screen screen() {
		return ZombieActivity.game == null ? null : ZombieActivity.game.getScreen();
	}

	private void report() {
		Screen screen = screen();
		if (screen != lastScreen) {
			lastScreen = screen;
			if (screen != null) {
				print("screen " + screen.getClass().getSimpleName());
			}
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
			lastDialog = dialog;
			print("dialog " + dialog.getClass().getSimpleName());
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			print("toast " + ShadowToast.getTextOfLatestToast());
		}
		if (ad != null && ad.isFinishing()) {
			print("ad closed, result " + shadowOf(ad).getResultCode());
			Activity closed = ad;
			ad = null;
			shadowOf(activity).receiveResult(adIntent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent started;
		// Android would start each of these activities. Here only the exit ad is built and its
		// result is handed back when it finishes; every other intent is only printed.
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			if (started.getComponent() != null && started.getComponent().getClassName().equals(ExitAdActivity.class.getName())) {
				showAd(started);
			} else {
				print("activity " + started.getAction() + " " + started.getData());
			}
		}
		if (!exited && activity.isFinishing()) {
			exited = true;
			print("exit");
		}
	}

	public boolean isExited() {
		return exited;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Tests give y from the bottom of the screen, while Android's MotionEvent counts y from
		// the top, so y is flipped. Only a single pointer is ever sent.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		activity.getInput().onTouch(graphics.getView(), event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void hold(float x, float y, float seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(seconds);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	public void back() {
		View view = graphics.getView();
		activity.getInput().onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		activity.getInput().onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Creates the exit ad that the game started, as Android does, and prints the texts it shows. */
	private void showAd(Intent intent) {
		adIntent = intent;
		ad = Robolectric.buildActivity(ExitAdActivity.class, intent).setup().get();
		print("activity ExitAdActivity");
		if (!ad.isFinishing()) {
			printTexts(ad.getWindow().getDecorView());
		}
		report();
	}

	private void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			print("  text " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** Clicks the view with id NAME (the app's ids, then Android's such as button1) in the exit ad or the dialog on top. */
	public void press(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (ad == null && (dialog == null || !dialog.isShowing())) {
			print("no dialog to press " + name);
			return;
		}
		int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		if (id == 0) {
			id = activity.getResources().getIdentifier(name, "id", "android");
		}
		View view = id == 0 ? null : ad != null ? ad.findViewById(id) : dialog.findViewById(id);
		if (view == null) {
			print("no view " + name);
		} else {
			view.performClick();
		}
		frame();
	}

	/** Runs one step: tap X Y, hold X Y SECONDS, drag X1 Y1 X2 Y2, back, wait SECONDS, press NAME. */
	public void step(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "tap": tap(f(w[1]), f(w[2])); break;
		case "hold": hold(f(w[1]), f(w[2]), f(w[3])); break;
		case "drag": drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
		case "back": back(); break;
		case "wait": waitSeconds(f(w[1])); break;
		case "press": press(w[1]); break;
		default: print("unknown step " + line);
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	public Map<String, ?> settings() {
		SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
		return new TreeMap<String, Object>(prefs.getAll());
	}
}
