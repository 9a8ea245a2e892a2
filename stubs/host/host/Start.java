// The start command's entry (host stand-in): boots the game under Robolectric through GameHost,
// plays its steps (a file, or steps separated by ';' on the command line), waits two seconds of
// frames after each, and prints the stored settings at the end.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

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
	public void run() {
		steps = Arrays.asList(System.getProperty("host.steps", "").split("\n"));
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
		for (Map.Entry<String, ?> entry : host.settings().entrySet()) {
			System.out.println("  " + entry.getKey() + " = " + entry.getValue());
		}
	}
}
