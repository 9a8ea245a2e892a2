/*
 * Robolectric tests of ExitAdActivity, fed by a JSON file whose path is passed in the "ad.config"
 * system property and by a LocalServer that answers every image and APK path with the bytes of
 * xing1.png. setUp clears the download statics and the static AdManager instance so nothing
 * carries over from an earlier test; tearDown removes the property, stops the server and deletes
 * the temp file. The first test launches the activity four times against the same server and
 * download folder, so its hit counts show what later launches reuse rather than fetch again.
 */
package a.b.a.c.a.d.exit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.DownloadManager;
import app.download.LocalServer;

import com.branovex.casual.zombiecrush.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitAdActivityTest {
	private Application app;
	private LocalServer server;
	private Path configFile;

	@Before
	public void setUp() throws Exception {
		LocalServer.resetDownloads();
		Field f = AdManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		app = RuntimeEnvironment.getApplication();
		// Serving a real PNG means the downloaded image decodes, which the BitmapDrawable check on
		// the second launch needs.
		server = new LocalServer(Files.readAllBytes(Paths.get("src/main/res/drawable/xing1.png")));
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("ad.config");
		server.stop();
		if (configFile != null) {
			Files.delete(configFile);
		}
	}

	private Activity start() {
		return Robolectric.buildActivity(ExitAdActivity.class).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id the star's drawable was created from, or 0 when the star is not
	 * visible, so a hidden star is told apart from either star image.
	 */
	private static int star(Activity a, int id) {
		ImageView v = a.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? shadowOf(v.getDrawable()).getCreatedFromResId() : 0;
	}

	@Test
	public void showsTheFirstUninstalledApp_fetchesItsImageOnce_andItsButtonsWork() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		// Only the first item's folder is registered as installed, so the activity has to skip it
		// and show the second item.
		shadowOf(app.getPackageManager()).installPackage(installed);
		configFile = Files.createTempFile("ad", ".json");
		Files.writeString(configFile, "{\"btn2Text\": \"Back\", \"btn3Text\": \"Exit\", \"items\": ["
				+ "{\"id\": \"1\", \"folder\": \"com.example.installed\", \"title\": \"Old\", \"stars\": \"10\","
				+ " \"imageUrl\": \"" + server.url("/old.png") + "\"},"
				+ "{\"id\": \"2\", \"folder\": \"com.example.farm\", \"title\": \"Zombie Farm\","
				+ " \"subtitle\": \"Grow your own\", \"stars\": \"7\", \"imageUrl\": \"" + server.url("/farm.png") + "\","
				+ " \"downloadUrl\": \"" + server.url("/farm.apk") + "\"}]}");
		System.setProperty("ad.config", configFile.toString());

		Activity first = start();
		assertEquals("Zombie Farm", text(first, R.id.exit_txt1));
		assertEquals("Grow your own", text(first, R.id.exit_txt2));
		assertEquals("Exit", text(first, R.id.exit_btn3));
		assertEquals(R.drawable.xing1, star(first, R.id.exit_star3));
		assertEquals(R.drawable.xing2, star(first, R.id.exit_star4));
		assertEquals(0, star(first, R.id.exit_star5));
		// The image lands under downloadPath, then the item's folder, then its id, then the file
		// name from the URL; waiting for it means the second launch finds it stored.
		File image = new File(DownloadManager.downloadPath + "/com.example.farm/2/farm.png");
		LocalServer.await(image::exists);
		// the ad itself gets the app and installs it; the close mark closes
		first.findViewById(R.id.exit_bbbtn).performClick();
		Intent[] started = new Intent[1];
		// The one-element array lets the lambda hand back the intent it consumed; the loop idles
		// the main looper until the install intent appears or ten seconds pass.
		LocalServer.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Uri.fromFile(new File(image.getParent(), "farm.apk")), started[0].getData());
		first.findViewById(R.id.exit_cha).performClick();
		assertTrue(first.isFinishing());

		Activity second = start();
		assertTrue(second.findViewById(R.id.exit_bimg).getBackground() instanceof BitmapDrawable);
		// Still one request for the image after a second launch, so the stored file was reused.
		assertEquals(1, server.hits("/farm.png"));
		// box unticked: the third button only closes
		second.findViewById(R.id.exit_cb).performClick();
		second.findViewById(R.id.exit_btn3).performClick();
		assertTrue(second.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		// With the box as created, the third button also starts the install again, with the same
		// file URI as the ad click.
		Activity third = start();
		third.findViewById(R.id.exit_btn3).performClick();
		assertTrue(third.isFinishing());
		assertEquals(started[0].getData(), shadowOf(app).getNextStartedActivity().getData());
		Activity fourth = start();
		fourth.findViewById(R.id.exit_btn2).performClick();
		assertTrue(fourth.isFinishing());
		// Both the ad click and the third launch started the install, yet the APK was requested
		// only once, so the later install used the stored file.
		assertEquals(1, server.hits("/farm.apk"));
	}

	@Test
	public void withoutAConfigItClosesWith12345() {
		// With no config the activity finishes at once and returns result code 12345.
		AdManager.setConfig(null);
		Activity a = start();
		assertTrue(a.isFinishing());
		assertEquals(12345, shadowOf(a).getResultCode());
	}
}
