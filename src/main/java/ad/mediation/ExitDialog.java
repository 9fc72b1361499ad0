/*
 * Builds an exit-confirmation overlay as a RelativeLayout, picking its layout from a numeric type
 * code. The layouts are a small prompt panel, a panel promoting one or two apps from
 * SplashDialog's app list, and a full-screen banner for the splash app, which landscape splits
 * into a banner and a text column. The three caller callbacks sit in package-private fields that
 * the separate click-listener classes read when a button is tapped, so a null callback makes its
 * button do nothing. Each builder creates its whole view tree synchronously and attaches it with
 * addView at the end. Sizes are dp values multiplied by ScreenUtil.getDensity(), and the more
 * button appears only when MoreDialog.hasAppData() is true.
 */
package ad.mediation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvalia.one.ads.dialog.listener.OnExitListener;
import com.dorvalia.one.ads.dialog.listener.OnMoreListener;
import com.dorvalia.one.ads.dialog.listener.OnNoListener;

import java.util.List;

public class ExitDialog extends RelativeLayout {
	/**
	 * The listener classes read these fields through their dialog reference at click time rather
	 * than keeping their own copies, so reassigning a field after construction changes what later
	 * clicks do.
	 */
	OnExitListener exitListener;
	OnNoListener cancelListener;
	OnMoreListener moreListener;

	/**
	 * Stores all three callbacks before building any views, so they are in place before any
	 * listener can fire; each may be null, and its buttons then ignore clicks.
	 */
	public ExitDialog(Context context, int type, OnExitListener exit,
			OnNoListener cancel, OnMoreListener more) {
		super(context);
		this.exitListener = exit;
		this.cancelListener = cancel;
		this.moreListener = more;

		// Type codes other than 101, 102 and 103 match no case and leave the dialog with no child
		// views. For 103 the orientation is checked once here, so a later rotation keeps the
		// layout built now.
		switch (type) {
		case 101:
			buildSimpleDialog(context);
			break;
		case 102:
			buildItemDialog(context);
			break;
		case 103:
			if (ScreenUtil.isLandscape()) {
				buildSplitDialog(context);
			} else {
				buildBannerDialog(context);
			}
			break;
		}
	}

	/**
	 * Shows a fixed centered panel holding the prompt text, a bottom row of yes, optional more and
	 * cancel buttons, and an invisible corner tap area.
	 */
	public void buildSimpleDialog(Context context) {
		RelativeLayout rl = new RelativeLayout(context);
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		RelativeLayout rl2 = new RelativeLayout(context);
		rl2.setBackgroundResource(AdUtils.getResourceId(context,
				"gameone_dialog_bg"));

		// The panel is 320 by 160 dp converted to pixels by density; for example, density 2.0
		// gives 640 by 320 px, and the int cast truncates any fractional pixel.
		LayoutParams p2 = new LayoutParams((int) (ScreenUtil.getDensity() * 320),
				(int) (ScreenUtil.getDensity() * 160));
		p2.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl.addView(rl2, p2);

		LayoutParams p21 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) (ScreenUtil.getDensity() * 50));
		// CENTER_IN_PARENT centers the 50 dp high title box in the panel, and Gravity.TOP places
		// the text at the top of that box.
		p21.addRule(RelativeLayout.CENTER_IN_PARENT);
		TextView tv_title = new TextView(context);
		tv_title.setText("Are you sure to exit?");
		tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tv_title.setTextColor(Color.BLACK);
		tv_title.setTextSize(18);
		tv_title.setGravity(Gravity.TOP);
		rl2.addView(tv_title, p21);

		LayoutParams p22 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The button row fills the panel minus 20 dp on the sides and bottom; Gravity.BOTTOM on
		// the LinearLayout pushes the buttons to the lower edge of that area.
		p22.setMargins((int) (ScreenUtil.getDensity() * 20), 0,
				(int) (ScreenUtil.getDensity() * 20),
				(int) (ScreenUtil.getDensity() * 20));
		LinearLayout ll_popup_button = new LinearLayout(context);
		ll_popup_button.setOrientation(LinearLayout.HORIZONTAL);
		ll_popup_button.setGravity(Gravity.BOTTOM);
		rl2.addView(ll_popup_button, p22);

		// The same weight-1 params object is given to every button in the row, so the buttons
		// split the width equally whether the row holds two or three of them.
		LinearLayout.LayoutParams p8 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p8.weight = 1.0f;
		ImageButton btn_yes = new ImageButton(context);
		btn_yes.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_yes"));
		btn_yes.setBackgroundColor(Color.TRANSPARENT);
		ll_popup_button.addView(btn_yes, p8);

		ImageButton btn_more = null;
		// The more button is created only when MoreDialog reports app data; otherwise the row
		// holds just yes and cancel.
		if (MoreDialog.hasAppData()) {
			btn_more = new ImageButton(context);
			btn_more.setImageResource(AdUtils.getResourceId(context,
					"gameone_btns_more"));
			btn_more.setBackgroundColor(Color.TRANSPARENT);
			ll_popup_button.addView(btn_more, p8);
			btn_more.setOnClickListener(new SimpleMoreClickListener(this));
		}

		ImageButton btn_cancel = new ImageButton(context);
		btn_cancel.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_cancel"));
		btn_cancel.setBackgroundColor(Color.TRANSPARENT);
		ll_popup_button.addView(btn_cancel, p8);

		LayoutParams p4 = new LayoutParams(
				(int) (ScreenUtil.getDensity() * 50), (int) (ScreenUtil
						.getDensity() * 50));
		p4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// This 50 dp square transparent button at the panel's top-right corner has no image or
		// text of its own and serves only as a tap area for the cancel callback.
		Button btn_close = new Button(context);
		btn_close.setBackgroundColor(Color.TRANSPARENT);
		rl2.addView(btn_close, p4);

		addView(rl, p);
		// Yes goes to the exit callback; cancel and the corner button both reach the cancel
		// callback, through two listener classes that behave the same way.
		btn_yes.setOnClickListener(new ExitClickListener(this));
		btn_cancel.setOnClickListener(new SimpleCancelClickListener(this));
		btn_close.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * Logs op_exit0, then shows a panel listing one or two apps from
	 * SplashDialog.getDistinctApps(). Each row has an icon, a title, a one-line description and a
	 * free button, placed above the prompt and the button row.
	 */
	public void buildItemDialog(Context context) {
		AdUtils.logEvent(context, "op_exit0");
		RelativeLayout rl = new RelativeLayout(context);
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		AppData item1 = null;
		AppData item2 = null;
		// with a single app the dialog is shorter by one item row
		int shorterBy = 0;
		List<AppData> allAppList = SplashDialog.getDistinctApps();
		// Only a list of exactly one app takes the single-row path. Every other size takes the
		// two-row branch, which asks AdUtils.pickRandomIndices for two indices between 0 and size
		// minus 1.
		if (allAppList.size() == 1) {
			item1 = allAppList.get(0);
			shorterBy = 90;
		} else {
			int[] ips = AdUtils.pickRandomIndices(0, allAppList.size() - 1, 2);
			item1 = allAppList.get(ips[0]);
			item2 = allAppList.get(ips[1]);
		}

		RelativeLayout rl2 = new RelativeLayout(context);
		rl2.setBackgroundResource(AdUtils.getResourceId(context,
				"gameone_dialog_bg"));

		// With one app the height is 320 minus 90, so 230 dp: exactly one 90 dp row less than the
		// two-row panel.
		LayoutParams p2 = new LayoutParams((int) (ScreenUtil.getDensity() * 320),
				(int) (ScreenUtil.getDensity() * (320 - shorterBy)));
		p2.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl.addView(rl2, p2);

		RelativeLayout rla1 = new RelativeLayout(context);
		rla1.setBackgroundResource(AdUtils.getResourceId(context,
				"gameone_dialog_itembg"));
		LayoutParams pla = new LayoutParams(
				(int) (ScreenUtil.getDensity() * 280),
				(int) (ScreenUtil.getDensity() * 90));
		// The first row is 280 dp wide, and with 20 dp on each side it fills the 320 dp panel; it
		// starts 35 dp below the panel top.
		pla.setMargins((int) (ScreenUtil.getDensity() * 20),
				(int) (ScreenUtil.getDensity() * 35),
				(int) (ScreenUtil.getDensity() * 20), 0);
		rl2.addView(rla1, pla);

		// p6 pins the free button to the row's right edge, vertically centered; p7 places a 60 dp
		// icon 10 dp in from the top and left. The second row reuses both params objects, so the
		// two rows match.
		LayoutParams p6 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		p6.addRule(RelativeLayout.CENTER_VERTICAL);
		p6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		final LayoutParams p7 = new LayoutParams(
				(int) (ScreenUtil.getDensity() * 60), (int) (ScreenUtil.getDensity() * 60));
		p7.setMargins((int) (ScreenUtil.getDensity() * 10),
				(int) (ScreenUtil.getDensity() * 10),
				(int) (ScreenUtil.getDensity() * 10), 0);
		LayoutParams p71 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Title text starts 85 dp from the left: the 10 dp icon margin, plus the 60 dp icon, plus
		// a 15 dp gap.
		p71.setMargins((int) (ScreenUtil.getDensity() * 85),
				(int) (ScreenUtil.getDensity() * 10), 0, 0);
		LayoutParams p72 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The description sits 30 dp below the title and keeps 85 dp clear on the right, so the
		// single line does not run under the free button.
		p72.setMargins((int) (ScreenUtil.getDensity() * 85),
				(int) (ScreenUtil.getDensity() * 40),
				(int) (ScreenUtil.getDensity() * 85), 0);

		ImageButton btn_free = new ImageButton(context);
		btn_free.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_free"));
		btn_free.setBackgroundColor(Color.TRANSPARENT);
		rla1.addView(btn_free, p6);
		// The package name is captured per row, so each free button hands its own app to
		// ItemFreeClickListener.
		final String packageName = item1.packageName;
		btn_free.setOnClickListener(new ItemFreeClickListener(this, context,
				packageName));

		ImageView imgbtn = new ImageView(context);
		// Any exception in this block, such as one from a null imageUrl, is swallowed; the icon
		// view is then added without an image.
		try {
			// The cache key hashes only the part after the last slash. For example, a/b/icon.png
			// gives img- plus the hash of icon.png; with no slash, or a slash only at index 0, the
			// whole string is hashed.
			String imgKey = "img-" + item1.imageUrl.hashCode();
			int len = item1.imageUrl.lastIndexOf('/');
			if (len > 0) {
				imgKey = "img-"
						+ item1.imageUrl.substring(len + 1).hashCode();
			}
			// If AdUtils has no bitmap for the key, the icon falls back to the bundled
			// gameone_more_icon resource.
			Bitmap bmp = AdUtils.loadBitmap(imgKey);
			if (bmp != null) {
				imgbtn.setImageBitmap(bmp);
			} else {
				imgbtn.setImageResource(AdUtils.getResourceId(context,
						"gameone_more_icon"));
			}

		} catch (Exception ex) {
		}
		rla1.addView(imgbtn, p7);

		TextView tv_game1 = new TextView(context);
		tv_game1.setText(item1.title);
		tv_game1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tv_game1.setTextColor(Color.WHITE);
		tv_game1.setTextSize(16);
		rla1.addView(tv_game1, p71);

		TextView tv_desc1 = new TextView(context);
		tv_desc1.setText(item1.description);
		tv_desc1.setSingleLine();
		tv_desc1.setTextColor(Color.WHITE);
		tv_desc1.setTextSize(12);
		rla1.addView(tv_desc1, p72);

		// The second row is built only in the two-app case. It starts at 130 dp, which is the
		// first row's 35 dp top plus its 90 dp height plus a 5 dp gap.
		if (shorterBy == 0) {
			RelativeLayout rla2 = new RelativeLayout(context);
			rla2.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_itembg"));
			LayoutParams pla2 = new LayoutParams(
					(int) (ScreenUtil.getDensity() * 280),(int) (ScreenUtil.getDensity() * 90));
			pla2.setMargins((int) (ScreenUtil.getDensity() * 20),
					(int) (ScreenUtil.getDensity() * 130),
					(int) (ScreenUtil.getDensity() * 20), 0);
			rl2.addView(rla2, pla2);

			LayoutParams p6b = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			p6b.setMargins((int) (ScreenUtil.getDensity() * 85),
					(int) (ScreenUtil.getDensity() * 10),
					0, 0);
			LayoutParams p72b = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			p72b.setMargins((int) (ScreenUtil.getDensity() * 85),
					(int) (ScreenUtil.getDensity() * 40),
					(int) (ScreenUtil.getDensity() * 85), 0);

			ImageButton btn_freeb = new ImageButton(context);
			btn_freeb.setImageResource(AdUtils.getResourceId(context,
					"gameone_btns_free"));
			btn_freeb.setBackgroundColor(Color.TRANSPARENT);
			rla2.addView(btn_freeb, p6);
			// item2 is set only in the two-app branch, which is the same condition that leads
			// here.
			final String packageName2 = item2.packageName;
			btn_freeb.setOnClickListener(new ItemFreeClickListener(this,
					context, packageName2));

			ImageView imgbtn2 = new ImageView(context);
			try {
				// This uses the same key rule as the first row: the hash of the file name after
				// the last slash, else the hash of the whole URL.
				String imgKey2 = "img-" + item2.imageUrl.hashCode();
				int len2 = item2.imageUrl.lastIndexOf('/');
				if (len2 > 0) {
					imgKey2 = "img-"
							+ item2.imageUrl.substring(len2 + 1).hashCode();
				}
				Bitmap bmp2 = AdUtils.loadBitmap(imgKey2);
				if (bmp2 != null) {
					imgbtn2.setImageBitmap(bmp2);
				} else {
					imgbtn2.setImageResource(AdUtils.getResourceId(context,
							"gameone_more_icon"));
				}

			} catch (Exception ex) {
			}
			rla2.addView(imgbtn2, p7);

			TextView tv_game2 = new TextView(context);
			tv_game2.setText(item2.title);
			tv_game2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tv_game2.setTextColor(Color.WHITE);
			tv_game2.setTextSize(16);
			rla2.addView(tv_game2, p6b);

			TextView tv_desc2 = new TextView(context);
			tv_desc2.setText(item2.description);
			tv_desc2.setSingleLine();
			tv_desc2.setTextColor(Color.WHITE);
			tv_desc2.setTextSize(12);
			rla2.addView(tv_desc2, p72b);
		}

		// The prompt is centered 45 dp above the panel bottom, so it sits above the button row;
		// the row's bottom margin here is 10 dp rather than the 20 dp of the simple panel.
		LayoutParams p21 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) (ScreenUtil.getDensity() * 50));
		p21.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p21.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		p21.setMargins(0, 0, 0, (int) (ScreenUtil.getDensity() * 45));
		TextView tv_title = new TextView(context);
		tv_title.setText("Are you sure to exit?");
		tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tv_title.setTextColor(Color.BLACK);
		tv_title.setTextSize(18);
		rl2.addView(tv_title, p21);

		LayoutParams p22 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		p22.setMargins((int) (ScreenUtil.getDensity() * 20), 0,
				(int) (ScreenUtil.getDensity() * 20),
				(int) (ScreenUtil.getDensity() * 10));
		LinearLayout ll_popup_button = new LinearLayout(context);
		ll_popup_button.setOrientation(LinearLayout.HORIZONTAL);
		ll_popup_button.setGravity(Gravity.BOTTOM);
		rl2.addView(ll_popup_button, p22);

		LinearLayout.LayoutParams p8 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p8.weight = 1.0f;
		ImageButton btn_yes = new ImageButton(context);
		btn_yes.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_yes"));
		btn_yes.setBackgroundColor(Color.TRANSPARENT);
		ll_popup_button.addView(btn_yes, p8);

		ImageButton btn_more = null;
		if (MoreDialog.hasAppData()) {
			btn_more = new ImageButton(context);
			btn_more.setImageResource(AdUtils.getResourceId(context,
					"gameone_btns_more"));
			btn_more.setBackgroundColor(Color.TRANSPARENT);
			ll_popup_button.addView(btn_more, p8);
			btn_more.setOnClickListener(new SimpleMoreClickListener(this));
		}

		ImageButton btn_cancel = new ImageButton(context);
		btn_cancel.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_cancel"));
		btn_cancel.setBackgroundColor(Color.TRANSPARENT);
		ll_popup_button.addView(btn_cancel, p8);

		LayoutParams p4 = new LayoutParams(
				(int) (ScreenUtil.getDensity() * 50), (int) (ScreenUtil
						.getDensity() * 50));
		p4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		Button btn_close = new Button(context);
		btn_close.setBackgroundColor(Color.TRANSPARENT);
		rl2.addView(btn_close, p4);

		addView(rl, p);
		btn_yes.setOnClickListener(new ExitClickListener(this));
		// Here both cancel and the corner button use CancelClickListener, which calls the same
		// cancel callback as SimpleCancelClickListener.
		btn_cancel.setOnClickListener(new CancelClickListener(this));
		btn_close.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * Portrait layout: logs op_exit1, dims the screen, and shows a title image at the top, then
	 * the splash app's banner inside a randomly chosen frame with a random tag, then a 48 dp
	 * button bar at the bottom.
	 */
	public void buildBannerDialog(Context context) {
		AdUtils.logEvent(context, "op_exit1");
		RelativeLayout rl = new RelativeLayout(context);
		// This ARGB value has alpha 0xd5, which is 213 of 255, so the overlay is a mostly opaque
		// dark gray over whatever lies behind the dialog.
		rl.setBackgroundColor(0xd5303030);
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		LayoutParams p19 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		p19.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ImageView imgTitle = new ImageView(context);
		imgTitle.setImageResource(AdUtils.getResourceId(context,
				"gameone_title_exit"));
		rl.addView(imgTitle, p19);

		LayoutParams p18 = new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (ScreenUtil.getDensity() * 48));
		p18.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		LinearLayout ll_popup_button = new LinearLayout(context);
		ll_popup_button.setOrientation(LinearLayout.HORIZONTAL);
		rl.addView(ll_popup_button, p18);

		LinearLayout.LayoutParams p20 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p20.weight = 1f;
		// Each bar button gets weight 1 and 15 by 5 dp margins, so two or three buttons share the
		// bar width evenly.
		p20.setMargins((int) (ScreenUtil.getDensity() * 15),
				(int) (ScreenUtil.getDensity() * 5),
				(int) (ScreenUtil.getDensity() * 15),
				(int) (ScreenUtil.getDensity() * 5));
		ImageButton btn_yes = new ImageButton(context);
		btn_yes.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_yes"));
		btn_yes.setBackgroundColor(Color.TRANSPARENT);
		ll_popup_button.addView(btn_yes, p20);

		ImageButton btn_more = null;
		if (MoreDialog.hasAppData()) {
			btn_more = new ImageButton(context);
			btn_more.setImageResource(AdUtils.getResourceId(context,
					"gameone_btns_more"));
			btn_more.setBackgroundColor(Color.TRANSPARENT);
			ll_popup_button.addView(btn_more, p20);
			btn_more.setOnClickListener(new SimpleMoreClickListener(this));
		}

		ImageButton btn_cancel = new ImageButton(context);
		btn_cancel.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_cancel"));
		btn_cancel.setBackgroundColor(Color.TRANSPARENT);
		ll_popup_button.addView(btn_cancel, p20);

		LayoutParams p10 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The banner frame fills the screen minus 30 dp on each side and 55 dp at top and bottom,
		// which leaves 7 dp between the frame and the 48 dp bar.
		p10.setMargins((int) (ScreenUtil.getDensity() * 30),
				(int) (ScreenUtil.getDensity() * 55),
				(int) (ScreenUtil.getDensity() * 30),
				(int) (ScreenUtil.getDensity() * 55));

		RelativeLayout rlItems = new RelativeLayout(context);
		// The frame resource name takes a suffix from RandomUtil.nextRandom(6), so the frame image
		// can differ each time the dialog is built.
		rlItems.setBackgroundResource(AdUtils.getResourceId(context,
				"gameone_dialog_frame_" + RandomUtil.nextRandom(6)));

		rl.addView(rlItems, p10);

		RelativeLayout.LayoutParams bp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ImageView iv_bg = new ImageView(context);
		rlItems.addView(iv_bg, bp);
		// The splash record's description field is read as a file path here, and the decoded image
		// becomes the background of a view that fills the frame.
		iv_bg.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
				.decodeFile(SplashDialog.getSplash().description)));

		LayoutParams p4a = new LayoutParams(
				(int) (ScreenUtil.getDensity() * 70),
				(int) (ScreenUtil.getDensity() * 70));
		p4a.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ImageView iv_tag = new ImageView(context);
		rlItems.addView(iv_tag, p4a);
		// The 70 dp corner tag is chosen at random from new, hot and free; a value outside 0 to 2
		// would leave the tag without a background.
		switch (RandomUtil.nextRandom(3)) {
		case 0:
			iv_tag.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_new"));
			break;
		case 1:
			iv_tag.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_hot"));
			break;
		case 2:
			iv_tag.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_free"));
			break;
		}

		addView(rl, p);
		btn_yes.setOnClickListener(new ExitClickListener(this));
		btn_cancel.setOnClickListener(new SimpleCancelClickListener(this));
		// Tapping the banner logs op_exit1_click and opens the splash app's link. This layout has
		// no corner close area, so cancel is its only route to the cancel callback.
		iv_bg.setOnClickListener(new ExitBannerClickListener(this, context));
	}

	/**
	 * Landscape layout: logs op_exit1 like the portrait banner, then centers a horizontal pair on
	 * a dimmed full-screen background: the framed splash banner and a text column beside it.
	 */
	public void buildSplitDialog(Context context) {
		AdUtils.logEvent(context, "op_exit1");
		RelativeLayout rl = new RelativeLayout(context);
		rl.setBackgroundColor(0xd5303030);
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		RelativeLayout rl2 = new RelativeLayout(context);
		rl.addView(rl2, p);

		LayoutParams p19 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		p19.addRule(RelativeLayout.CENTER_HORIZONTAL);
		LinearLayout rl3 = new LinearLayout(context);
		rl3.setGravity(Gravity.CENTER);
		rl3.setOrientation(LinearLayout.HORIZONTAL);
		rl2.addView(rl3, p19);

		// Widths come from the screen height. For example, a 720 px tall screen gives a 504 px
		// banner and a column of 504 * 7 / 8 = 441 px, with integer division rounding down.
		int sw = (int) (0.7 * ScreenUtil.getScreenHeight());
		LinearLayout.LayoutParams p10 = new LinearLayout.LayoutParams(sw,
				LayoutParams.MATCH_PARENT);
		RelativeLayout rlItems = new RelativeLayout(context);
		rlItems.setBackgroundResource(AdUtils.getResourceId(context,
				"gameone_dialog_frame_" + RandomUtil.nextRandom(6)));

		rl3.addView(rlItems, p10);

		RelativeLayout.LayoutParams bp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ImageView iv_bg = new ImageView(context);
		rlItems.addView(iv_bg, bp);
		iv_bg.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
				.decodeFile(SplashDialog.getSplash().description)));
		// The banner image and the get button both use SplitBannerClickListener, so either one
		// logs the click and opens the splash app's link.
		iv_bg.setOnClickListener(new SplitBannerClickListener(this, context));

		// The tag is 45 dp here instead of 70 dp, chosen at random from the same three resources.
		LayoutParams p4a = new LayoutParams(
				(int) (ScreenUtil.getDensity() * 45),
				(int) (ScreenUtil.getDensity() * 45));
		p4a.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ImageView iv_tag = new ImageView(context);
		rlItems.addView(iv_tag, p4a);
		switch (RandomUtil.nextRandom(3)) {
		case 0:
			iv_tag.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_new"));
			break;
		case 1:
			iv_tag.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_hot"));
			break;
		case 2:
			iv_tag.setBackgroundResource(AdUtils.getResourceId(context,
					"gameone_dialog_free"));
			break;
		}

		LinearLayout.LayoutParams p150 = new LinearLayout.LayoutParams(sw * 7
				/ 8, LayoutParams.MATCH_PARENT);

		LinearLayout rl23 = new LinearLayout(context);
		rl23.setOrientation(LinearLayout.VERTICAL);
		rl3.addView(rl23, p150);

		LinearLayout.LayoutParams p24 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// p24 with weight 1 is shared by the column's top and bottom halves, so each half gets an
		// equal share of the column height.
		p24.weight = 1f;
		RelativeLayout rl3aa = new RelativeLayout(context);
		// BOTTOM gravity on this RelativeLayout pushes the info block to the lower edge of the top
		// half, just above the bottom half.
		rl3aa.setGravity(Gravity.BOTTOM);
		rl23.addView(rl3aa, p24);

		LinearLayout.LayoutParams p25 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout rlBtns1 = new LinearLayout(context);
		rlBtns1.setGravity(Gravity.CENTER);
		rlBtns1.setOrientation(LinearLayout.VERTICAL);
		rl3aa.addView(rlBtns1, p25);

		TextView title = new TextView(context);
		// The title shows the splash app's name; the tagline below it is one of three fixed
		// strings chosen at random.
		title.setText(SplashDialog.getSplash().name);
		title.setTextColor(Color.WHITE);
		title.setTextSize(22);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
		title.setGravity(Gravity.CENTER);
		rlBtns1.addView(title);

		LinearLayout.LayoutParams p25Sub = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// p25Sub puts 10 dp above both the tagline and the stars image, and the get/more pair gets
		// 20 dp from p25Sub2.
		p25Sub.setMargins(0, (int) (ScreenUtil.getDensity() * 10), 0, 0);

		TextView title2 = new TextView(context);
		switch (RandomUtil.nextRandom(3)) {
		case 0:
			title2.setText("Come on,play with your friends!!");
			break;
		case 1:
			title2.setText("Wow,can you break the record?");
			break;
		case 2:
			title2.setText("Oh,Your friends break a new record!!");
			break;
		}
		title2.setTextColor(Color.WHITE);
		title2.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
		title2.setTextSize(14);
		title2.setGravity(Gravity.CENTER);
		rlBtns1.addView(title2, p25Sub);

		ImageView stars = new ImageView(context);
		stars.setBackgroundResource(AdUtils.getResourceId(context,
				"gameone_dialog_stars"));
		rlBtns1.addView(stars, p25Sub);

		LinearLayout.LayoutParams p25Sub2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p25Sub2.setMargins(0, (int) (ScreenUtil.getDensity() * 20), 0, 0);
		LinearLayout btn2 = new LinearLayout(context);
		btn2.setGravity(Gravity.CENTER);
		btn2.setOrientation(LinearLayout.HORIZONTAL);
		rlBtns1.addView(btn2, p25Sub2);

		ImageButton btn_view = new ImageButton(context);
		btn_view.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_get"));
		btn_view.setBackgroundColor(Color.TRANSPARENT);
		btn2.addView(btn_view);

		ImageButton btn_more = null;
		// As in the other layouts, the more button appears only when app data exists; here it
		// routes through SplitMoreClickListener to the more callback.
		if (MoreDialog.hasAppData()) {
			btn_more = new ImageButton(context);
			btn_more.setImageResource(AdUtils.getResourceId(context,
					"gameone_btns_more"));
			btn_more.setBackgroundColor(Color.TRANSPARENT);
			btn2.addView(btn_more);
			btn_more.setOnClickListener(new SplitMoreClickListener(this));
		}
		btn_view.setOnClickListener(new SplitBannerClickListener(this, context));

		RelativeLayout rl23bt = new RelativeLayout(context);
		rl23.addView(rl23bt, p24);

		LayoutParams p19r = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		p19r.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		p19r.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// In the bottom half, the yes/cancel row sits 20 dp above the bottom edge and the prompt
		// 85 dp above it, so the prompt appears over the buttons.
		p19r.setMargins(0, 0, 0, (int) (ScreenUtil.getDensity() * 20));
		LinearLayout rlBtns2 = new LinearLayout(context);
		rlBtns2.setGravity(Gravity.CENTER);
		rlBtns2.setOrientation(LinearLayout.HORIZONTAL);
		rl23bt.addView(rlBtns2, p19r);

		ImageButton btn_yes = new ImageButton(context);
		btn_yes.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_yes"));
		btn_yes.setBackgroundColor(Color.TRANSPARENT);
		rlBtns2.addView(btn_yes);

		ImageButton btn_cancel = new ImageButton(context);
		btn_cancel.setImageResource(AdUtils.getResourceId(context,
				"gameone_btns_cancel"));
		btn_cancel.setBackgroundColor(Color.TRANSPARENT);
		rlBtns2.addView(btn_cancel);

		btn_yes.setOnClickListener(new ExitClickListener(this));
		btn_cancel.setOnClickListener(new SimpleCancelClickListener(this));

		LayoutParams p19ra = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		p19ra.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		p19ra.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p19ra.setMargins(0, 0, 0, (int) (ScreenUtil.getDensity() * 85));
		TextView exitPrompt = new TextView(context);
		exitPrompt.setText("Are you sure to exit?");
		exitPrompt.setGravity(Gravity.CENTER);
		exitPrompt.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
		exitPrompt.setTextColor(Color.GRAY);
		exitPrompt.setTextSize(16);
		// This TOP gravity replaces the CENTER set a few lines earlier, so the text aligns to the
		// top of its wrap-content box.
		exitPrompt.setGravity(Gravity.TOP);
		rl23bt.addView(exitPrompt, p19ra);

		// The assembled tree is attached to this dialog only at this point; every listener in it
		// is already set.
		addView(rl, p);
	}

}
