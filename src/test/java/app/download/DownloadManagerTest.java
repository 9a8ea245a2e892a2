/*
 * Tests DownloadManager's static download calls against a LocalServer that answers every path with
 * BODY. Each test starts with storage mounted, a fresh DownloadManager singleton and an empty
 * pending set, then initializes the new instance. Image-style downloads report their absolute path
 * to the listener, and APK downloads end in an install intent. Both are checked by polling the
 * main looper with LocalServer.await.
 */
package app.download;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
	private static final byte[] BODY = "file body".getBytes();
	private Application app;
	private LocalServer server;
	/**
	 * A CopyOnWriteArrayList lets the listener add paths while the test thread polls its size.
	 */
	private final List<String> completed = new CopyOnWriteArrayList<>();
	private final DownloadCompleteListener listener = (url, path) -> completed.add(path);

	@Before
	public void setUp() throws Exception {
		LocalServer.resetDownloads();
		app = RuntimeEnvironment.getApplication();
		DownloadManager.getInstance(app).initialize();
		server = new LocalServer(BODY);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private File file(String pkg, String folder, String name) {
		// Files are kept under downloadPath, then the package, then the folder, then the name
		// taken from the URL.
		return new File(DownloadManager.downloadPath + "/" + pkg + "/" + folder, name);
	}

	@Test
	public void downloadsAFileAndHandsItsPathToTheCallback_thenReusesIt() throws Exception {
		String url = server.url("/img/a.png");
		DownloadManager.startDownloadWithCallback(app, "com.example.a", url, "1", listener);
		LocalServer.await(() -> completed.size() == 1);
		File f = file("com.example.a", "1", "a.png");
		assertEquals(f.getAbsolutePath(), completed.get(0));
		assertArrayEquals(BODY, Files.readAllBytes(f.toPath()));

		// A repeat request for the same URL and folder is answered at once with the stored path:
		// no await is needed and the server still counts one hit.
		DownloadManager.startDownloadWithCallback(app, "com.example.a", url, "1", listener);
		assertEquals(f.getAbsolutePath(), completed.get(1));
		assertEquals(1, server.hits("/img/a.png"));
	}

	@Test
	public void downloadsAnApkAndInstallsItThroughTheInstallIntent() throws Exception {
		DownloadManager.startDownload(app, server.url("/apk/game.apk"), "com.example.game", "7");
		// Idling the main looper shows the toast posted when the download starts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("\u6b63\u5728\u4e3a\u60a8\u83b7\u53d6\u5e94\u7528", ShadowToast.getTextOfLatestToast());
		Intent[] started = new Intent[1];
		LocalServer.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		// The install intent is ACTION_VIEW with the APK MIME type and a file URI to the saved
		// APK.
		assertEquals("application/vnd.android.package-archive", started[0].getType());
		assertEquals(Uri.fromFile(file("com.example.game", "7", "game.apk")), started[0].getData());
		assertArrayEquals(BODY, Files.readAllBytes(file("com.example.game", "7", "game.apk").toPath()));
	}

	@Test
	public void retriesAfterAFailedAttempt() throws Exception {
		DownloadManager.startDownloadWithCallback(app, "com.example.b", server.url("/fail-once/b.png"), "2", listener);
		DownloadManager.startDownload(app, server.url("/fail-once/b.apk"), "com.example.b", "2");
		Intent[] started = new Intent[1];
		// The intent found is kept in the array, because getNextStartedActivity removes it and a
		// later poll would return null.
		LocalServer.await(() -> completed.size() == 1
				&& (started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null));
		assertEquals(file("com.example.b", "2", "b.png").getAbsolutePath(), completed.get(0));
		assertEquals(Uri.fromFile(file("com.example.b", "2", "b.apk")), started[0].getData());
		// Both paths under /fail-once/ got a 500 first, so two hits each means exactly one retry
		// apiece.
		assertEquals(2, server.hits("/fail-once/b.png"));
		assertEquals(2, server.hits("/fail-once/b.apk"));
	}

	@Test
	public void skipsAnInstalledAppAndAUrlAlreadyPendingForTheSameFolder() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		shadowOf(app.getPackageManager()).installPackage(installed);
		// This package is already installed, so the call makes no request, as the zero hit count
		// below shows.
		DownloadManager.startDownload(app, server.url("/apk/installed.apk"), "com.example.installed", "3");

		String url = server.url("/hold/c.apk");
		DownloadManager.startDownload(app, url, "com.example.c", "4");
		// The first /hold/ request is now blocked on the latch, so the second call comes while
		// this URL is still pending for folder 4.
		LocalServer.await(() -> server.hits("/hold/c.apk") == 1);
		DownloadManager.startDownload(app, url, "com.example.c", "4");
		shadowOf(Looper.getMainLooper()).idle();
		server.release.countDown();
		LocalServer.await(() -> shadowOf(app).getNextStartedActivity() != null);

		assertEquals(0, server.hits("/apk/installed.apk"));
		assertEquals(1, server.hits("/hold/c.apk"));
		// Across three startDownload calls there was one toast, one request and one install
		// intent, so the two skipped calls produced none of them.
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
