// Stand-in for the ad service's AdManager (outside code). It serves the config it is handed:
// the JSON file that the system property "ad.config" names, or the one a test hands to
// setConfig; with neither, getConfig answers null. As the ad service, it starts the downloads
// and fetches each item's image to where ExitAdActivity looks for it
// (DownloadManager.downloadPath/folder/id/<file name>).
//
// The file: {"btn1Text": "...", "btn1TextColor": "#rrggbb", "btn1Color": "#rrggbb", ... "btn3Color",
//   "items": [{"id": "1", "folder": "<package>", "title": "...", "subtitle": "...", "stars": "7",
//              "imageUrl": "http://...", "downloadUrl": "http://..."}]}
package a.b.a.c.a.d.exit;

import android.content.Context;
import android.util.Log;

import app.download.DownloadCompleteListener;
import app.download.DownloadManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdManager implements DownloadCompleteListener {
	private static AdManager instance;
	private static AdConfig handedConfig;
	private final Context context;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager(context.getApplicationContext());
		}
		return instance;
	}

	/** A test's own config; null takes it back. */
	public static void setConfig(AdConfig config) {
		handedConfig = config;
	}

	private AdManager(Context context) {
		this.context = context;
		DownloadManager.getInstance(context).initialize();
	}

	public AdConfig getConfig() {
		AdConfig config = handedConfig;
		if (config == null && System.getProperty("ad.config") != null) {
			config = read(System.getProperty("ad.config"));
		}
		if (config != null) {
			for (Object o : config.items) {
				AdItem item = (AdItem) o;
				if (item.imageUrl != null && item.imageUrl.length() > 0) {
					DownloadManager.startDownloadWithCallback(context, item.folder, item.imageUrl, item.id, this);
				}
			}
		}
		return config;
	}

	@Override
	public void onDownloadComplete(String url, String path) {
		Log.i("AdManager", "image ready: " + path);
	}

	private static AdConfig read(String path) {
		try {
			JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
			AdConfig config = new AdConfig();
			config.btn1Text = json.optString("btn1Text", null);
			config.btn1TextColor = json.optString("btn1TextColor", null);
			config.btn1Color = json.optString("btn1Color", null);
			config.btn2Text = json.optString("btn2Text", null);
			config.btn2TextColor = json.optString("btn2TextColor", null);
			config.btn2Color = json.optString("btn2Color", null);
			config.btn3Text = json.optString("btn3Text", null);
			config.btn3TextColor = json.optString("btn3TextColor", null);
			config.btn3Color = json.optString("btn3Color", null);
			JSONArray items = json.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject o = items.getJSONObject(i);
				AdItem item = new AdItem();
				item.id = o.optString("id", null);
				item.folder = o.optString("folder", null);
				item.title = o.optString("title", null);
				item.subtitle = o.optString("subtitle", null);
				item.stars = o.optString("stars", null);
				item.imageUrl = o.optString("imageUrl", null);
				item.downloadUrl = o.optString("downloadUrl", null);
				config.items.add(item);
			}
			return config;
		} catch (Exception e) {
			Log.e("AdManager", "cannot read the ad config " + path, e);
			return null;
		}
	}
}
