/*
 * Plain data for one notification button: its label and two colours.
 */
package app.download;

/** One button of an ad notification; colours as "#rrggbb". */
public final class ButtonInfo {
	public String text;
	public String textColor;
	public String bgColor;
}
