/*
 * Plain data for an ad notification. Its text, colour and star fields are strings, and buttons is
 * a raw list expected to hold ButtonInfo items.
 */
package app.download;

import java.util.List;

/** An ad notification, as NotificationHelper shows it. */
public final class NotificationInfo {
	public Content content;

	public static final class Content {
		public String tickerText;
		public String title;
		public String subtitle;
		/** "#rrggbb" */
		public String subtitleColor;
		/** 0-10 half stars */
		public String stars;
		public String footer;
		/** of ButtonInfo, up to three */
		public List buttons;
	}
}
