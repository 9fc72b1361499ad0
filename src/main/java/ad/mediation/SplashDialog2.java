/*
 * Builds a full-screen splash ad dialog in one of three layouts and reports through an AdListener2
 * whether an ad could be shown. The constructor picks the layout from defaultLayout and builds it
 * at once, so the receive or fail callback fires during construction, and onCreate later installs
 * the built view. Each layout reads its image from a cached file under
 * GameApplication.BITMAPCACHE, named from the image URL, and fails when that file is missing. The
 * click listener classes of this package hold a reference back to the dialog. Link clicks open the
 * click URL. Close clicks either dismiss at once or fade overlayLayout and dismiss 700 ms later on
 * a Timer thread.
 */
package ad.mediation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvalia.one.GameApplication;
import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;

public class SplashDialog2 extends Dialog {
	private Context context;
	/**
	 * Set only when no image URL was passed in. It is then the application's current splash entry,
	 * and it supplies the click action, the image name and, for the featured layout, the title.
	 */
	private AdData splashItem;
	private RelativeLayout imageLayout = null;
	/**
	 * Package-private so that MoreClickListener can forward the featured layout's more button to
	 * it; it may be null.
	 */
	OnMoreListener moreListener;
	private AdListener2 adListener;
	/**
	 * Stays null for the image layout. The overlay and featured layouts set it before they wire
	 * their close button. The close listeners and onBackPressed fade this view out, and
	 * onBackPressed treats null as a call for an immediate dismiss.
	 */
	RelativeLayout overlayLayout = null;
	/**
	 * Set to true only by createImageLayout, once its cached image file is found; onCreate starts
	 * the auto-dismiss timer only when it is true.
	 */
	private boolean adReady = false;
	/**
	 * When imageUrl is non-null, it and clickUrl replace the current splash entry as image source
	 * and click target, and the end-date check is skipped.
	 */
	private String imageUrl;
	private String clickUrl;
	
	/**
	 * Milliseconds to wait before the dialog dismisses itself, counted from onCreate.
	 */
	private int autoDismissDelay = 8000;
	
	/**
	 * Formats today's date as six digits in year, month, day order, so that it can be compared as
	 * text with Config.splashEndDate.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat("yyMMdd");
	
	/**
	 * defaultLayout must be non-null because equalsIgnoreCase is called on it. "0" reports failure
	 * at once and builds nothing, so imageLayout stays null. "1" and any other value build the
	 * image layout. "2" builds the featured layout in landscape and the overlay layout in
	 * portrait.
	 */
	public SplashDialog2(Context context, String defaultLayout, OnMoreListener moreListener, AdListener2 adListener, String url, String clickUrl) {
		super(
			context, 
			AdUtils.getStyleId(context, "dialog_splash")
		);
		
		this.context = context;
		this.adListener = adListener;
		
		this.moreListener = moreListener;
		this.imageUrl = url;
		this.clickUrl = clickUrl;

		this.adReady = false;
		if(defaultLayout.equalsIgnoreCase("0")) {
			this.adListener.onFailedToReceiveAd(null);
		}
		else if(defaultLayout.equalsIgnoreCase("1")) {
			imageLayout = createImageLayout(this.context);
		}
		else if(defaultLayout.equalsIgnoreCase("2")) {
			if(ScreenUtil.isLandscape()) {
				imageLayout = createFeaturedLayout(this.context);
			}
			else {
				imageLayout = createOverlayLayout(this.context);
			}
		}
		else {
			imageLayout = createImageLayout(this.context);
		}
	}
	
	/**
	 * Shows the cached image as the background of one full-screen layout. A tap anywhere opens the
	 * click URL, and a transparent 60 dp square acts as the close button. Each early return and
	 * the catch call onFailedToReceiveAd, and the normal end calls onReceiveAd. The layout is
	 * returned even after a failure, empty in that case.
	 */
	private RelativeLayout createImageLayout(Context context) {
		RelativeLayout layout = new RelativeLayout(context);
		
		try {
			String imagePath = null;
			String clickUrl = null;

			// No URL came from the caller, so the method falls back to the application's current
			// splash entry, which must exist and must carry an image URL.
			if(this.imageUrl == null) {
				splashItem = GameApplication.getInstance().currentSplash();

				if(splashItem == null || splashItem.imageUrl == null) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
				
				// The "yyMMdd" strings compare correctly as text, so the ad is suppressed once
				// today is after splashEndDate. For example, "240102" compared to "240101" is
				// greater than zero.
				String today = dateFormat.format(new Date());
				if(Config.splashEndDate != null && !"".equals(Config.splashEndDate) && today.compareTo(Config.splashEndDate) > 0){
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
				
				clickUrl = splashItem.action;
				imagePath = splashItem != null && splashItem.imageUrl != null ? GameApplication.BITMAPCACHE + File.separator + "img-" + splashItem.imageUrl.hashCode() : null;
				// Only the last path segment is hashed when the URL has a slash after index 0. For
				// example, in "a/b.png" the last slash is at index 1, so the file name is "img-"
				// plus the hash of "b.png". For "b.png" or "/b.png" the whole string is hashed.
				if(splashItem != null && splashItem.imageUrl != null){
					imagePath = GameApplication.BITMAPCACHE + File.separator + "img-"
							+ splashItem.imageUrl.hashCode();
					int i = splashItem.imageUrl.lastIndexOf('/');
					if(i > 0){
						String imgName = splashItem.imageUrl.substring(i+1);
						imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + imgName.hashCode();
					}
				}
				// The image is shown only from the local cache; nothing in this method fetches it,
				// so a missing file ends in failure.
				if(TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}				
			}
			else {
				// The caller gave a URL: the file name is built the same way, the caller's
				// clickUrl becomes the target, and no end-date check runs.
				clickUrl = this.clickUrl;
				imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + this.imageUrl.hashCode();
				int i = this.imageUrl.lastIndexOf('/');
				if(i > 0){
					String imgName = this.imageUrl.substring(i+1);
					imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + imgName.hashCode();
				}
				if(TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
			}
			
			// Set before decoding, so a decode error that later lands in the catch still leaves
			// adReady true.
			this.adReady = true;

			// In landscape the bitmap is turned 90 degrees counterclockwise, so a 480 x 800 image
			// becomes 800 x 480; the scale of 1 leaves its size unchanged. If decodeFile cannot
			// read the file it returns null, the getWidth call then throws, and the catch reports
			// a failure.
			if(ScreenUtil.isLandscape()) {
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
				Matrix matrix = new Matrix();
				matrix.postScale(1, 1);
				matrix.postRotate(-90);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				layout.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			else {
				layout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imagePath)));
			}
			
			layout.setOnClickListener(new SplashLaunchClickListener(this, context, clickUrl));
			
			// The close target is a 60 dp square, for example 120 px at density 2.0. In portrait
			// it is pinned to the top-right corner; in landscape it keeps RelativeLayout's default
			// top-left place.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int)(60 * ScreenUtil.getDensity()),  
				(int)(60 * ScreenUtil.getDensity())
			);
			
			if(!ScreenUtil.isLandscape()) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			
			// The button is a transparent child of the image layout, so taps on its area reach
			// DismissClickListener instead of the layout's launch listener.
			Button button = new Button(context);
			button.setBackgroundColor(Color.TRANSPARENT);
			layout.addView(button, layoutParams);
			button.setOnClickListener(new DismissClickListener(this));
			
			// "op_launch0" marks an image-layout impression; its click counterpart is logged by
			// SplashLaunchClickListener.
			AdUtils.logEvent(context, "op_launch0");
			adListener.onReceiveAd(null);
		}
		catch(Exception e){
			adListener.onFailedToReceiveAd(null);
		}
		
		return layout;		
	}
	
	/**
	 * Shows the image framed on a dimmed backdrop, with a random badge and a close button that
	 * fades overlayLayout before the dialog is dismissed. Source selection, the end-date check and
	 * file naming follow createImageLayout, and the splash-entry path also posts ActiveChecker
	 * status messages. Unlike createImageLayout, this method never sets adReady, so no
	 * auto-dismiss timer starts.
	 */
	private RelativeLayout createOverlayLayout(Context context) {
		RelativeLayout layout = new RelativeLayout(context);
		
		try {
			String imagePath = null;
			String clickUrl = null;

			if(this.imageUrl == null) {
				// The status strings go to ActiveChecker before the failure check; once an entry
				// is found, its package name is reported.
				ActiveChecker.setStatus("start get splash item ...... ");
				splashItem = GameApplication.getInstance().currentSplash();
				if(splashItem == null || splashItem.imageUrl == null){
					ActiveChecker.setStatus("get splashitem is null!");
				}

				if(splashItem == null || splashItem.imageUrl == null) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
				ActiveChecker.setStatus("Show Self:" + splashItem.packageName);

				// Same text comparison of dates as in createImageLayout.
				String today = dateFormat.format(new Date());
				if(Config.splashEndDate != null && !"".equals(Config.splashEndDate) && today.compareTo(Config.splashEndDate) > 0){
					adListener.onFailedToReceiveAd(null);
					return layout;
				}

				clickUrl = splashItem.action;
				imagePath = splashItem != null && splashItem.imageUrl != null ? GameApplication.BITMAPCACHE + File.separator + "img-" + splashItem.imageUrl.hashCode() : null;
				if(splashItem != null && splashItem.imageUrl != null){
					imagePath = GameApplication.BITMAPCACHE + File.separator + "img-"
							+ splashItem.imageUrl.hashCode();
					int i = splashItem.imageUrl.lastIndexOf('/');
					if(i > 0){
						String imgName = splashItem.imageUrl.substring(i+1);
						imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + imgName.hashCode();
					}
				}
				if(TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}					
			}
			else {
				clickUrl = this.clickUrl;
				imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + this.imageUrl.hashCode();
				int i = this.imageUrl.lastIndexOf('/');
				if(i > 0){
					String imgName = this.imageUrl.substring(i+1);
					imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + imgName.hashCode();
				}
				if(TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
			}
			
			// 0x80000000 is black at about half opacity, which dims whatever lies behind the
			// dialog.
			layout.setBackgroundColor(0x80000000);
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			    RelativeLayout.LayoutParams.FILL_PARENT,
			    RelativeLayout.LayoutParams.FILL_PARENT			    
			);
			
			// Holds both the frame and the close button, so fading this one view removes them
			// together while the dim backdrop stays.
			overlayLayout = new RelativeLayout(context);
			layout.addView(
				overlayLayout, 
				layoutParams
			);
			
			layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT
			);
			
			// The frame is inset 30 dp from the sides and 55 dp from top and bottom. At density
			// 1.5 that is 45 px and 82 px, because the int cast truncates 82.5.
			layoutParams.setMargins(
				(int)(30 * ScreenUtil.getDensity()), 
				(int)(55 * ScreenUtil.getDensity()),
				(int)(30 * ScreenUtil.getDensity()), 
				(int)(55 * ScreenUtil.getDensity())
			);
			
			RelativeLayout frameLayout = new RelativeLayout(context);
			frameLayout.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_frame_0"));
			overlayLayout.addView(frameLayout, layoutParams);
			
			layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT
			);
		
			ImageView view = new ImageView(context);
			frameLayout.addView(
				view, 
				layoutParams
			);		
			view.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imagePath)));		
			// Only the image gets a click listener; the backdrop and the frame margins have none.
			view.setOnClickListener(new OverlayClickListener(this, context, clickUrl));
			
			layoutParams = new RelativeLayout.LayoutParams(
				(int)(70 * ScreenUtil.getDensity()),  
				(int)(70 * ScreenUtil.getDensity())
			);
			
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			frameLayout.addView(
				view = new ImageView(context), 
				layoutParams
			);
			
			// nextInt(3) returns 0, 1 or 2, so one of the three badge images is always chosen,
			// each with equal chance.
			Random random = new Random();
			 
			switch(random.nextInt(3)) {
				case 0:
					view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_new"));
					break;
					
				case 1:
					view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_hot"));
					break;
					
				case 2:
					view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_free"));
					break;
			}
		
			// The close button is added to overlayLayout rather than to the frame. A 30 dp button
			// with 35 dp top and 15 dp right margins spans the frame's 55 dp top and 30 dp right
			// edges, so it straddles the frame's corner.
			ImageButton button = new ImageButton(context);
			button.setBackgroundResource(AdUtils.getResourceId(context, "gameone_btn_x_2"));
			
			layoutParams = new RelativeLayout.LayoutParams(
				(int)(30 * ScreenUtil.getDensity()),  
				(int)(30 * ScreenUtil.getDensity())
			);
			
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(0, (int)(35 * ScreenUtil.getDensity()), (int)(15 * ScreenUtil.getDensity()), 0);
			
			overlayLayout.addView(
				button,
				layoutParams
			);
			
			button.setOnClickListener(new CloseAnimClickListener(this));
			
			// The overlay and featured layouts log "op_launch1", which pairs with the
			// "op_launch1_click" event their image and buttons log.
			AdUtils.logEvent(context, "op_launch1");
			adListener.onReceiveAd(null);		
		}
		catch(Exception e){
			adListener.onFailedToReceiveAd(null);
		}
		
		return layout;
	}
	
	/**
	 * Built only in landscape. A centred row holds the framed image on the left and a text column
	 * on the right with a title, a random tagline, a stars image and the get and more buttons, all
	 * over a dark backdrop. Source checks match the other builders. The title defaults to
	 * "Featured Game" and becomes the splash entry's name only when no image URL was passed in.
	 */
	private RelativeLayout createFeaturedLayout(Context context) {
		RelativeLayout layout = new RelativeLayout(context);
		
		try {
			String imagePath = null;
			String clickUrl = null;
			String title = "Featured Game";

			if(this.imageUrl == null) {
				splashItem = GameApplication.getInstance().currentSplash();

				if(splashItem == null || splashItem.imageUrl == null) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
				
				String today = dateFormat.format(new Date());
				if(Config.splashEndDate != null && !"".equals(Config.splashEndDate) && today.compareTo(Config.splashEndDate) > 0){
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
				
				clickUrl = splashItem.action;
				imagePath = splashItem != null && splashItem.imageUrl != null ? GameApplication.BITMAPCACHE + File.separator + "img-" + splashItem.imageUrl.hashCode() : null;
				if(splashItem != null && splashItem.imageUrl != null){
					imagePath = GameApplication.BITMAPCACHE + File.separator + "img-"
							+ splashItem.imageUrl.hashCode();
					int i = splashItem.imageUrl.lastIndexOf('/');
					if(i > 0){
						String imgName = splashItem.imageUrl.substring(i+1);
						imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + imgName.hashCode();
					}
				}
				if(TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
				
				title = splashItem.name;
			}
			else {
				clickUrl = this.clickUrl;
				imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + this.imageUrl.hashCode();
				int i = this.imageUrl.lastIndexOf('/');
				if(i > 0){
					String imgName = this.imageUrl.substring(i+1);
					imagePath = GameApplication.BITMAPCACHE + File.separator + "img-" + imgName.hashCode();
				}
				if(TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
					adListener.onFailedToReceiveAd(null);
					return layout;
				}
			}
			
			// 0xd5303030 is dark grey with alpha 0xd5, about 84 percent opaque.
			layout.setBackgroundColor(0xd5303030);
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			    RelativeLayout.LayoutParams.FILL_PARENT,
			    RelativeLayout.LayoutParams.FILL_PARENT			    
			);
			
			overlayLayout = new RelativeLayout(context);
			layout.addView(
				overlayLayout, 
				layoutParams
			);
			
			// A WRAP_CONTENT width together with CENTER_HORIZONTAL lets the row shrink to the
			// image plus the text column and stay centred.
			layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.FILL_PARENT
			);
			
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			LinearLayout row = new LinearLayout(context);
			row.setGravity(Gravity.CENTER);
			row.setOrientation(LinearLayout.HORIZONTAL);			
			overlayLayout.addView(row, layoutParams);
			
			// Sized from the screen height because this layout is built only in landscape. At a
			// height of 720 px the frame is 504 px wide, and the text column further down gets 504
			// * 7 / 8 = 441 px, with integer division dropping any remainder.
			int featuredWidth = (int)(0.7 * ScreenUtil.getScreenHeight());			
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				featuredWidth,
				RelativeLayout.LayoutParams.FILL_PARENT
			);
			
			RelativeLayout frameLayout = new RelativeLayout(context);
			frameLayout.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_frame_0"));
			row.addView(frameLayout, linearParams);
			
			layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT
			);
		
			ImageView view = new ImageView(context);
			frameLayout.addView(
				view, 
				layoutParams
			);		
			view.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imagePath)));
			view.setOnClickListener(new FeaturedClickListener(this, context, clickUrl));
			
			layoutParams = new RelativeLayout.LayoutParams(
				(int)(45 * ScreenUtil.getDensity()),  
				(int)(45 * ScreenUtil.getDensity())
			);
			
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			frameLayout.addView(
				view = new ImageView(context), 
				layoutParams
			);
			
			// The same Random picks the badge here and the tagline below in two separate draws, so
			// the two choices vary independently.
			Random random = new Random();
			 
			switch(random.nextInt(3)) {
				case 0:
					view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_new"));
					break;
					
				case 1:
					view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_hot"));
					break;
					
				case 2:
					view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_free"));
					break;
			}
			
			linearParams = new LinearLayout.LayoutParams(
				featuredWidth * 7 / 8,
				RelativeLayout.LayoutParams.WRAP_CONTENT
			);
			
			LinearLayout merchantLayout = new LinearLayout(context);
			merchantLayout.setGravity(Gravity.CENTER);
			merchantLayout.setOrientation(LinearLayout.VERTICAL);			
			row.addView(merchantLayout, linearParams);
			
			TextView textView = new TextView(context);
			textView.setText(title);
			textView.setTextColor(0xffffffff);
			textView.setTextSize(22.0f);
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
			textView.setGravity(Gravity.CENTER);
			merchantLayout.addView(textView);
		
			// These params, with a 10 dp top margin, are passed to both the tagline and the stars
			// image.
			linearParams = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
			);
			
			linearParams.setMargins(0, (int)(10 * ScreenUtil.getDensity()), 0, 0);
			textView = new TextView(context);
			
			switch(random.nextInt(3)) {
				case 0:
					textView.setText("Come on,play with your friends!!");
					break;
					
				case 1:
					textView.setText("Wow,can you break the record?");
					break;
					
				case 2:
					textView.setText("Oh,Your friends break a new record!!");
					break;
			}
			textView.setTextColor(0xffffffff);
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
			textView.setTextSize(14.0f);
			textView.setGravity(Gravity.CENTER);
			merchantLayout.addView(textView, linearParams);
			
			view = new ImageView(context);
			view.setBackgroundResource(AdUtils.getResourceId(context, "gameone_dialog_stars"));
			merchantLayout.addView(view, linearParams);
			
			linearParams = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
			);
			
			// Puts the button footer 35 dp below the stars.
			linearParams.setMargins(0, (int)(35 * ScreenUtil.getDensity()), 0, 0);
			
			LinearLayout footerLayout = new LinearLayout(context);
			footerLayout.setGravity(Gravity.CENTER);
			footerLayout.setOrientation(LinearLayout.HORIZONTAL);
			merchantLayout.addView(footerLayout, linearParams);
			
			ImageButton button = new ImageButton(context);
			button.setImageResource(AdUtils.getResourceId(context, "gameone_btns_get"));
			button.setBackgroundColor(Color.TRANSPARENT);
			footerLayout.addView(button);
			
			// The more button appears only when MoreDialog reports non-empty app data and
			// categories; its click reaches moreListener through MoreClickListener.
			if(MoreDialog.hasAppData()) {
				ImageButton moreButton = new ImageButton(context);
				moreButton.setImageResource(AdUtils.getResourceId(context, "gameone_btns_more"));
				moreButton.setBackgroundColor(Color.TRANSPARENT);
				footerLayout.addView(moreButton);
				
				moreButton.setOnClickListener(new MoreClickListener(this));
			}
			
			// The close button sits on overlayLayout's top-right corner, 5 dp in; it and
			// onBackPressed fade overlayLayout before the delayed dismiss.
			ImageButton imageButton = new ImageButton(context);
			imageButton.setBackgroundResource(AdUtils.getResourceId(context, "gameone_btn_x_2"));
			
			layoutParams = new RelativeLayout.LayoutParams(
				(int)(30 * ScreenUtil.getDensity()),  
				(int)(30 * ScreenUtil.getDensity())
			);			
			
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);			
			layoutParams.setMargins(0, (int)(5 * ScreenUtil.getDensity()), (int)(5 * ScreenUtil.getDensity()), 0);
			
			overlayLayout.addView(
				imageButton,
				layoutParams
			);
			
			// The get button and the image both open clickUrl and log the same "op_launch1_click"
			// event.
			button.setOnClickListener(new FeaturedActionClickListener(this, context, clickUrl));
			imageButton.setOnClickListener(new FeaturedCloseClickListener(this));
			
			AdUtils.logEvent(context, "op_launch1");
			adListener.onReceiveAd(null);		
		}
		catch(Exception e){
			adListener.onFailedToReceiveAd(null);
		}
		
		return layout;
	}
	
	/**
	 * Each call starts a new Timer thread, and the task calls dismiss from that thread, then ends
	 * the thread.
	 */
	public void startAutoDismiss() {
		// A delay of zero or less disables auto-dismiss. With the default 8000, the dialog closes
		// eight seconds after onCreate.
		if(autoDismissDelay > 0) {
			Timer timer = new Timer();
			timer.schedule(
				new DelayedDismissTask(this, timer), 
				autoDismissDelay
			);
		}
	}
	
	/**
	 * The 700 ms delay lets the fade started just before this call play before the dialog
	 * disappears. Each call makes its own one-shot Timer, so a close tap followed by a back press
	 * schedules two dismiss calls.
	 */
	public void startCloseAnimation() {
		Timer timer = new Timer();
		timer.schedule(
			new DelayedDismissTask(this, timer), 
			700
		);
	}
	
	@Override
	public void onBackPressed() {
		// Null means the image layout was used, no layout was built, or a builder failed before it
		// created the overlay. In each case there is no view to fade, so the dialog closes at
		// once.
		if(overlayLayout == null) {
			this.dismiss();
		}
		else {
			overlayLayout.startAnimation(new FadeOutAnimation());
			startCloseAnimation();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
		    ViewGroup.LayoutParams.FILL_PARENT,
		    ViewGroup.LayoutParams.FILL_PARENT
		);
		
		// imageLayout was built in the constructor, so the view and the ad callback are already
		// settled when the dialog first runs onCreate.
		this.setContentView(imageLayout, layoutParams);
		
		// Only the image layout sets adReady, so overlay and featured dialogs stay open until the
		// user closes them.
		if(this.adReady) {
			startAutoDismiss();
		}
	}
}
