// The start command's entry (host stand-in): boots the game under Robolectric through GameHost,
// plays its steps (a file, or steps separated by ';' on the command line), waits two seconds of
// frames after each, and prints the stored settings at the end. The settings are kept from one
// start to the next in the file that -Dsettings.file names (target/device-settings.properties).
package host;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

	static List<String> steps = new ArrayList<String>();

	public static void main(String[] args) throws Exception {
		if ("".equals(System.getProperty("ad.config"))) {
			System.clearProperty("ad.config");
		}
		for (String arg : args) {
			if (arg.isBlank()) {
				continue;
			}
			Path file = Path.of(arg);
			steps.addAll(Files.exists(file) ? Files.readAllLines(file) : Arrays.asList(arg.split(";")));
		}
		// the test runs in Robolectric's class loader, which has its own copy of this class
		System.setProperty("host.steps", String.join("\n", steps));
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IOException {
		steps = Arrays.asList(System.getProperty("host.steps", "").split("\n"));
		// the device's storage: the "settings" preferences are kept in a file from one start to the next
		Path file = Path.of(System.getProperty("settings.file", "target/device-settings.properties"));
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
		Properties stored = new Properties();
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				stored.load(reader);
			}
		}
		for (String key : stored.stringPropertyNames()) {
			String value = stored.getProperty(key);
			String data = value.substring(2);
			switch (value.charAt(0)) {
			case 'b': editor.putBoolean(key, Boolean.parseBoolean(data)); break;
			case 'i': editor.putInt(key, Integer.parseInt(data)); break;
			default: editor.putString(key, data);
			}
		}
		editor.commit();
		GameHost host = new GameHost(System.out);
		host.waitSeconds(2);
		for (String step : steps) {
			if (step.isBlank() || host.isExited()) {
				continue;
			}
			System.out.println("> " + step.trim());
			host.step(step);
			host.waitSeconds(2);
		}
		System.out.println("settings:");
		stored.clear();
		for (Map.Entry<String, ?> entry : host.settings().entrySet()) {
			System.out.println("  " + entry.getKey() + " = " + entry.getValue());
			Object value = entry.getValue();
			stored.setProperty(entry.getKey(), (value instanceof Boolean ? "b:" : value instanceof Integer ? "i:" : "s:") + value);
		}
		try (Writer writer = Files.newBufferedWriter(file)) {
			stored.store(writer, null);
		}
	}
}
