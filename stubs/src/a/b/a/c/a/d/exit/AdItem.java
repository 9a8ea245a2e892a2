// Stand-in for the ad service's AdItem (outside code): one advertised app, with the members
// ExitAdActivity and its listeners read.
package a.b.a.c.a.d.exit;

public class AdItem {
	public String id;
	/** the app's package name; also a folder of the downloads */
	public String folder;
	public String title;
	public String subtitle;
	/** 0-10 half stars */
	public String stars;
	public String imageUrl;
	/** the app's apk */
	public String downloadUrl;
}
