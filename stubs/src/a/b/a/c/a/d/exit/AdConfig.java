// Stand-in for the ad service's AdConfig (outside code): the advertised apps and the three
// buttons' texts and colours ("#rrggbb") that ExitAdActivity reads.
package a.b.a.c.a.d.exit;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
	/** of AdItem */
	public List items = new ArrayList();
	public String btn1Text;
	public String btn1TextColor;
	public String btn1Color;
	public String btn2Text;
	public String btn2TextColor;
	public String btn2Color;
	public String btn3Text;
	public String btn3TextColor;
	public String btn3Color;
}
