package app.download;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Serves fixed bodies on 127.0.0.1; "/fail-once/..." answers 500 the first time,
 * "/hold/..." waits for {@link #release}. Also puts the download statics back for a new test.
 */
public final class LocalServer {
	public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
	public final CountDownLatch release = new CountDownLatch(1);
	private final HttpServer server;

	public LocalServer(byte[] body) throws IOException {
		// Port 0 lets the system pick a free port; url reads the real one back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Counting comes before the hold or failure, so a held request already shows in hits,
			// which the pending-URL test waits on.
			int n = hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
			try {
				if (path.startsWith("/hold/")) {
					release.await();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			boolean fail = path.startsWith("/fail-once/") && n == 1;
			// Length -1 sends the 500 with no body; n is 1 only for a path's first request, so the
			// second gets 200.
			exchange.sendResponseHeaders(fail ? 500 : 200, fail ? -1 : body.length);
			if (!fail) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public int hits(String path) {
		AtomicInteger n = hits.get(path);
		return n == null ? 0 : n.get();
	}

	public void stop() {
		// Counting down first frees any handler still waiting on a /hold/ request before the
		// server stops.
		release.countDown();
		server.stop(0);
	}

	/** Storage mounted, a fresh DownloadManager singleton, nothing pending. */
	public static void resetDownloads() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Field f = DownloadManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		// Cleared so no task from an earlier test is still pending.
		DownloadManager.pendingTasks.clear();
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Each round idles the main looper so main-thread posts such as toasts, callbacks and
			// activity starts run, then sleeps 20 ms; ten seconds allow about 500 rounds.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
