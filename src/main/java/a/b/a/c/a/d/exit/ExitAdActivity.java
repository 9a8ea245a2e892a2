/*
 * Shows a full-screen exit dialog that features one app from the AdManager config. onCreate first
 * decodes each item's cached image from the download directory into the bitmaps map. It then picks
 * the first item that PackageUtil reports as not installed, and initViews lays out every view
 * through ViewHelper, fills the views from that item and from the config's button settings, and
 * attaches listeners that each receive this activity. Without a config the activity returns result
 * 12345 and finishes before any view work, so initViews can read config without a null check.
 * onDestroy recycles every bitmap decoded here.
 */
package a.b.a.c.a.d.exit;

import app.download.DownloadManager;
import app.download.NotificationHelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.wap3.baselib.util.PackageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExitAdActivity extends Activity {
	
	private View kuangView;
	private View catView;
	private View ziView;
	private View chaView;
	private View bimgView;
	private View trView;
	private TextView txt1;
	private TextView txt2;
	private View starLayout;
	private TextView btn1;
	private View btn1Layout;
	private TextView btn2;
	private View btn2Layout;
	private TextView btn3;
	private View btn3Layout;
	private CheckBox checkBox;
	private ImageView stars[];
	
	private View bbbtn;


	/**
	 * Reset to false in onCreate alongside adItem, so a new creation starts with no selection.
	 */
	boolean dismissed = false;
	
	AdItem adItem = null;
	private AdConfig config;
	
	boolean downloadOnExit;
	/**
	 * Decoded ad images keyed by imageUrl: filled in onCreate, read for adItem in initViews, and
	 * recycled in onDestroy, so none of them may be drawn after destruction.
	 */
	private Map bitmaps = new HashMap();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(ViewHelper.layoutId(this, "exit___________"));
		
		dismissed = false;
		adItem = null;
		config = AdManager.getInstance(this).getConfig();
		if(config != null){
			bitmaps.clear();
			for(int i = 0; i < config.items.size(); i++){
				AdItem item = (AdItem)config.items.get(i);
				if(item.imageUrl == null || item.imageUrl.length() == 0){
					continue;
				}
				String name = DownloadManager.getFileNameFromUrl(item.imageUrl);
				if(name != null){
					String path = DownloadManager.downloadPath
							+ File.separator + item.folder + File.separator + item.id + File.separator + name;
					if(path != null && new File(path).exists()){
						Bitmap bitmap = NotificationHelper.decodeBitmapFile(path);
						if(bitmap != null){
							bitmaps.put(item.imageUrl, bitmap);
						}
					}
				}
			}
			
			// Selection follows list order: the first item whose folder value is reported as not
			// installed wins. If every item is installed, adItem stays null and the views keep
			// their layout text and images.
			for(int i = 0; i < config.items.size(); i++){
				AdItem item = (AdItem)config.items.get(i);
				if(!PackageUtil.isInstalled(this, item.folder)){
					adItem = item;
					break;
				}
			}
		} else {
			// Ends with result code 12345 before initViews, because initViews reads button
			// settings from config.
			setResult(12345);
			finish();
			return;
		}
		
		initViews();
	}
	
	private void initViews(){
		ViewHelper.init(this);
		
		kuangView = findViewById(ViewHelper.idOf(this, "exit_kuang"));
		ViewHelper.setBounds(kuangView, 409, 511, 44, 124);
		
		
		catView = findViewById(ViewHelper.idOf(this, "exit_cat"));
		ViewHelper.setBounds(catView, 96, 88, 27, 50);
		
		ziView = findViewById(ViewHelper.idOf(this, "exit_zi"));
		ViewHelper.setBounds(ziView, 241, 41, 117, 68);
		
		chaView = findViewById(ViewHelper.idOf(this, "exit_cha"));
		ViewHelper.setBounds(chaView, 38, 38, 361, 68);
		chaView.setOnClickListener(new ChaClickListener(this));
		
		bimgView = findViewById(ViewHelper.idOf(this, "exit_bimg"));
		if(adItem != null){
			Bitmap b = (Bitmap)bitmaps.get(adItem.imageUrl);
			if(b != null){
				ViewHelper.setBackgroundBitmap(bimgView, b);
			}
		}
		ViewHelper.setBounds(bimgView, 377, 490, 60, 135);
		
		trView = findViewById(ViewHelper.idOf(this, "exit_tr"));
		ViewHelper.setBounds(trView, 377, 103, 60, 522);
		
		txt1 = findViewById(ViewHelper.idOf(this, "exit_txt1"));
		ViewHelper.setBounds(txt1, 346, 32, 74, 526);
		if(adItem != null){
			txt1.setText(adItem.title);
		}
		// Below Jelly Bean the title uses size 24 instead of 20; the checkbox further down uses
		// the same version split for both its size and its position.
		if(ViewHelper.sdkVersion < Build.VERSION_CODES.JELLY_BEAN){
			ViewHelper.setTextSize(txt1, 24);
		} else {
			ViewHelper.setTextSize(txt1, 20);
		}
		
		
		txt2 = findViewById(ViewHelper.idOf(this, "exit_txt2"));
		ViewHelper.setBounds(txt2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 74, 573);
		if(adItem != null){
			txt2.setText(adItem.subtitle);
		}
		
		ViewHelper.setTextSize(txt2, 15);
		
		starLayout = findViewById(ViewHelper.idOf(this, "exit_starlayout"));
		ViewHelper.setBounds(starLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 74, 596);
		
		try{
			// star stays 0 when there is no ad, which hides all five star views. A non-numeric
			// stars string throws NumberFormatException, and the catch then hides the whole star
			// row.
			int star = 0;
			if(adItem != null){
				star = Integer.parseInt(adItem.stars);
			}
			stars = new ImageView[]{
				findViewById(ViewHelper.idOf(this, "exit_star1")),
				findViewById(ViewHelper.idOf(this, "exit_star2")),
				findViewById(ViewHelper.idOf(this, "exit_star3")),
				findViewById(ViewHelper.idOf(this, "exit_star4")),
				findViewById(ViewHelper.idOf(this, "exit_star5"))
			};
			
			
			// Each of the five views covers two units of star. View k shows xing1 once star
			// reaches 2(k+1), shows xing2 when star is above 2k but below that, and is hidden
			// otherwise. For star 7, views 0 to 2 get xing1, view 3 gets xing2 and view 4 is
			// hidden. Any value of 10 or more fills all five with xing1.
			for(int k=0; k<stars.length; k++){
				if(k * 2 >= star){
					stars[k].setVisibility(View.INVISIBLE);
				} else {
					stars[k].setVisibility(View.VISIBLE);
					if((k + 1) * 2 <= star){
						stars[k].setImageResource(ViewHelper.drawableId(
								ExitAdActivity.this, "xing1"));
					} else {
						stars[k].setImageResource(ViewHelper.drawableId(
								ExitAdActivity.this, "xing2"));
					}
				}
			}
	    } catch(Exception e){
	    	e.printStackTrace();
	    	starLayout.setVisibility(View.INVISIBLE);
	    }
		
		bbbtn = findViewById(ViewHelper.idOf(this, "exit_bbbtn"));
		// bbbtn gets the same bounds arguments as kuangView, so it covers the same area.
		ViewHelper.setBounds(bbbtn, 409, 511, 44, 124);
		bbbtn.setOnClickListener(new BbbClickListener(this));
		
		
		btn1Layout = findViewById(ViewHelper.idOf(this, "exit_btn1_layout"));
		ViewHelper.setBounds(btn1Layout, 111, 42, 308, 571);
		
		btn1 = findViewById(ViewHelper.idOf(this, "exit_btn1"));
		// Each of the three buttons takes its text, text color and fill from config when they are
		// set. A text color that Color.parseColor rejects is ignored, leaving the layout color.
		if(config.btn1Text != null){
			btn1.setText(config.btn1Text);
		}
		if(config.btn1TextColor != null){
			try{
				btn1.setTextColor(Color.parseColor(config.btn1TextColor));
			} catch(Exception e){}
		}
		
		if(config.btn1Color != null){
			// Without a configured fill, each button uses its own default color. Unlike the text
			// colors, the fill is parsed inside styleButton with no catch, so an unparsable value
			// throws out of initViews.
			styleButton(btn1Layout, btn1, config.btn1Color);
		} else {
			styleButton(btn1Layout, btn1, "#05c760");
		}
		
		btn2Layout = findViewById(ViewHelper.idOf(this, "exit_btn2_layout"));
		ViewHelper.setBounds(btn2Layout, 151, 51, 65, 671);
		
		btn2 = findViewById(ViewHelper.idOf(this, "exit_btn2"));
		if(config.btn2Text != null){
			btn2.setText(config.btn2Text);
		}
		if(config.btn2TextColor != null){
			try{
				btn2.setTextColor(Color.parseColor(config.btn2TextColor));
			} catch(Exception e){}
		}
		
		if(config.btn2Color != null){
			styleButton(btn2Layout, btn2, config.btn2Color);
		} else {
			styleButton(btn2Layout, btn2, "#fe7502");
		}
		
		
		btn3Layout = findViewById(ViewHelper.idOf(this, "exit_btn3_layout"));
		ViewHelper.setBounds(btn3Layout, 151, 51, 276, 671);
		
		btn3 = findViewById(ViewHelper.idOf(this, "exit_btn3"));
		if(config.btn3Text != null){
			btn3.setText(config.btn3Text);
		}
		if(config.btn3TextColor != null){
			try{
				btn3.setTextColor(Color.parseColor(config.btn3TextColor));
			} catch(Exception e){}
		}
		
		if(config.btn3Color != null){
			styleButton(btn3Layout, btn3, config.btn3Color);
		} else {
			styleButton(btn3Layout, btn3, "#979797");
		}
		
		checkBox = findViewById(ViewHelper.idOf(this, "exit_cb"));
		
		Log.e("TAG", "init = "+ViewHelper.sdkVersion);
		if(ViewHelper.sdkVersion < Build.VERSION_CODES.JELLY_BEAN){
			ViewHelper.setBounds(checkBox, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 224, 732);
			ViewHelper.setTextSize(checkBox, 14);
		} else {
			ViewHelper.setBounds(checkBox, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 294, 762);
			ViewHelper.setTextSize(checkBox, 16);
		}
		
		// Starts true on every layout. Changes go through CheckedChangeListener, which receives
		// this activity, as do the click listeners for btn2, btn3, bbbtn and chaView.
		downloadOnExit = true;
		
		checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
		btn2.setOnClickListener(new Btn2ClickListener(this));
		btn3.setOnClickListener(new Btn3ClickListener(this));
		
	}

	/**
	 * Gives a button two layers: the container gets a white filled rounded rectangle with corner
	 * radius 20, and the inner view gets a rounded rectangle with radius 10 in colorStr. Both
	 * drawables carry padding of 3 on every side.
	 */
	private static void styleButton(View container, View textView, String colorStr){
		RoundRectShape roundRect = new RoundRectShape(
				new float[] {20,20,20,20,20,20,20,20},null,null);

		ShapeDrawable drawableBg = new ShapeDrawable(roundRect);
		drawableBg.setPadding(3, 3, 3, 3);
		drawableBg.getPaint().setColor(Color.WHITE);
		drawableBg.getPaint().setStyle(
				Paint.Style.FILL);
		
		ViewHelper.setBackgroundDrawable(container, drawableBg);
		
		RoundRectShape rr = new RoundRectShape(
				new float[] { 10, 10, 10, 10, 10, 10, 10, 10 }, null, null);

		ShapeDrawable colorBg = new ShapeDrawable(rr);
		colorBg.setPadding(3, 3, 3, 3);
		colorBg.getPaint().setColor(
				Color.parseColor(colorStr));
		
		ViewHelper.setBackgroundDrawable(textView, colorBg);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Every decoded image is recycled here. Clearing the map afterwards drops the references;
		// when onCreate finished early for lack of a config, the map is already empty.
		for(Iterator iter = bitmaps.entrySet().iterator(); iter.hasNext();){
			Map.Entry entry = (Map.Entry)iter.next();
			Bitmap b = (Bitmap)entry.getValue();
			if(!b.isRecycled()){
				b.recycle();
			}
		}
			
		bitmaps.clear();
	}
}
