/*
 * Builds a self-promotion banner from the application's app list. load copies the distinct entries
 * and drops those whose package is installed. Then, by Config.selfBannerSwitch and a coin flip, it
 * shows either one random app with icon, title and description or a row of four random app icons.
 * Both renderers size their layouts from DisplayInfo's ad size and density, load icons from
 * bitmaps named by a url hash, and report onReceiveAd. The click listeners reach this banner's
 * activity and listener through package-visible fields. load must run before either renderer,
 * since both read appList.
 */
package ad.mediation;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvalia.one.GameApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameBannerAd extends RelativeLayout implements AdObject {

	/**
	 * Package-visible so BannerClickListener can report dismissals on this banner.
	 */
	AdListener2 listener = null;
	Activity activity;
	private boolean loading = false;
	/**
	 * Raw list of AppData, replaced on every load; after load it holds only apps whose package is
	 * not installed.
	 */
	private List appList = null;

	public GameBannerAd(Activity activity) {
		super(activity);
		this.activity = activity;
	}


	/**
	 * Needs a non-empty appList, since Random.nextInt throws on a bound of zero; load only calls
	 * this after its empty-list check.
	 */
	private void showSingleBanner() {
		// banner cannot be reused.
		removeAllViews();

		RelativeLayout rl = new RelativeLayout(activity);
		rl.setBackgroundResource(AdUtils.getResourceId(activity, "gameone_banner_bg"));

		ImageView iv = new ImageView(activity); // img
		ImageView ivArrows = new ImageView(activity); // arrows
		ivArrows.setImageResource(AdUtils.getResourceId(activity, "gameone_banner_arrows"));
		TextView tvTitle = new TextView(activity); // title
		tvTitle.setGravity(Gravity.CENTER_VERTICAL);
		tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tvTitle.setTextColor(Color.BLACK);
		TextView tvDesc = new TextView(activity); // desc
		tvDesc.setGravity(Gravity.TOP);
		tvDesc.setTextColor(Color.BLACK);

		// Each branch below assigns all four params, which is what allows their use after the if
		// chain.
		android.widget.RelativeLayout.LayoutParams rllp; // banner
		RelativeLayout.LayoutParams ll; // img
		RelativeLayout.LayoutParams lll; // arrows
		RelativeLayout.LayoutParams llll; // texts

		// Sizes are dp times density: in this branch at density 2.0 the banner is 120 pixels high,
		// 640 wide in landscape or full width in portrait, and the icon is 100 pixels square.
		if (DisplayInfo.getAdSize() == AdSize2.ADSIZE_UNIT_468) // 468*60
		{
			if (DisplayInfo.isLandscape()) {
				rllp = new RelativeLayout.LayoutParams((int) (320f * DisplayInfo.getDensity()),
						(int) (60f * DisplayInfo.getDensity()));
			} else {
				rllp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (60f * DisplayInfo.getDensity()));
			}

			ll = new RelativeLayout.LayoutParams((int) (50f * DisplayInfo
					.getDensity()), (int) (50f * DisplayInfo.getDensity()));
			ll.leftMargin = (int) (5f * DisplayInfo.getDensity());
			ll.addRule(RelativeLayout.CENTER_VERTICAL);

			lll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lll.rightMargin = (int) (5f * DisplayInfo.getDensity());
			lll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lll.addRule(RelativeLayout.CENTER_VERTICAL);

			llll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// 65dp clears the 5dp icon margin and 50dp icon, leaving 10dp before the text.
			llll.leftMargin = (int) (65f * DisplayInfo.getDensity());

			tvTitle.setTextSize(16);
			tvDesc.setTextSize(14);
		} else if (DisplayInfo.getAdSize() == AdSize2.ADSIZE_UNIT_728) // 728*90
		{
			if (DisplayInfo.isLandscape()) {
				rllp = new RelativeLayout.LayoutParams((int) (400f * DisplayInfo.getDensity()),
						(int) (90f * DisplayInfo.getDensity()));
			} else {
				rllp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (90f * DisplayInfo.getDensity()));
			}

			ll = new RelativeLayout.LayoutParams((int) (72f * DisplayInfo
					.getDensity()), (int) (72f * DisplayInfo.getDensity()));
			ll.leftMargin = (int) (9f * DisplayInfo.getDensity());
			ll.addRule(RelativeLayout.CENTER_VERTICAL);

			lll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lll.rightMargin = (int) (5f * DisplayInfo.getDensity());
			lll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lll.addRule(RelativeLayout.CENTER_VERTICAL);

			llll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			llll.leftMargin = (int) (65f * DisplayInfo.getDensity());

			tvTitle.setTextSize(20);
			tvDesc.setTextSize(18);
		} else
		{
			// Any ad size other than 468 and 728 gets the smallest layout: 55dp high, a 45dp icon
			// and text from 60dp.
			if (DisplayInfo.isLandscape()) {
				rllp = new RelativeLayout.LayoutParams((int) (320f * DisplayInfo.getDensity()),
						(int) (55f * DisplayInfo.getDensity()));
			} else {
				rllp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (55f * DisplayInfo.getDensity()));
			}

			ll = new RelativeLayout.LayoutParams((int) (45f * DisplayInfo
					.getDensity()), (int) (45f * DisplayInfo.getDensity()));
			ll.leftMargin = (int) (5f * DisplayInfo.getDensity());
			ll.addRule(RelativeLayout.CENTER_VERTICAL);

			lll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lll.rightMargin = (int) (5f * DisplayInfo.getDensity());
			lll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lll.addRule(RelativeLayout.CENTER_VERTICAL);

			llll = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			llll.leftMargin = (int) (60f * DisplayInfo.getDensity());

			tvTitle.setTextSize(14);
			tvDesc.setTextSize(12);
		}

		addView(rl, rllp);

		// Pick a random item from the list
		int i = (new Random()).nextInt(appList.size());
		// nextInt(size) yields 0 to size-1; with three apps it returns 0, 1 or 2.
		AppData ad = (AppData) appList.get(i);

		try {
			// The cached file name is "img-" plus the hash of the whole url, replaced by the hash
			// of the part after the last slash when that slash is past index 0; for "x/a.png" the
			// slash is at 1, so "a.png" is hashed. Any exception here, for example from a null
			// imageUrl, is swallowed, leaving the icon blank while title and description still
			// show.
			String fn = "img-" + ad.imageUrl.hashCode();

			int ii = ad.imageUrl.lastIndexOf('/');
			if (ii > 0) {
				fn = "img-" + ad.imageUrl.substring(ii + 1).hashCode();
			}

			Bitmap bitmap = AdUtils.loadBitmap(fn);
			iv.setImageBitmap(bitmap);
		} catch (Exception e) {
		}
		tvTitle.setText(ad.title);
		tvDesc.setText(ad.description);

		// The whole background row is the click target.
		rl.setOnClickListener(new BannerClickListener(this, ad));

		rl.addView(iv, ll);
		rl.addView(ivArrows, lll);
		{
			LinearLayout ll2 = new LinearLayout(activity);
			ll2.setOrientation(LinearLayout.VERTICAL);
			{
				// Title and description share these params with weight 1, so they split the
				// vertical space equally.
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp2.weight = 1;
				ll2.addView(tvTitle, lp2);
				ll2.addView(tvDesc, lp2);
			}
			rl.addView(ll2, llll);
		}

		SdkLogger.log("G7_B_RC", "mediation:");
		// Success is reported even when the icon could not be loaded.
		if (listener != null)
			// banner obtained successfully
			listener.onReceiveAd(this);

		// Only switch value "1" animates the banner.
		if (Config.selfBannerSwitch.equalsIgnoreCase("1")) {
			Animation an = AdUtils.createAnimation(700, 104);
			rl.startAnimation(an);
		}

	}


	/**
	 * Shows four random apps as icons in one horizontal row. If pickRandomIndices returns null,
	 * the listener gets a failure, but removeAllViews has already cleared the banner.
	 */
	private void showBannerGrid() {
		removeAllViews();

		LinearLayout ll = new LinearLayout(activity);
		ll.setBackgroundResource(AdUtils.getResourceId(activity, "gameone_banner_bg"));
		ll.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams ll2;
		LinearLayout.LayoutParams ll3;

		// Unlike the single banner, the fallback branch here is 60dp high.
		if (DisplayInfo.getAdSize() == AdSize2.ADSIZE_UNIT_468) // 468*60
		{
			if (DisplayInfo.isLandscape()) {
				ll2 = new LinearLayout.LayoutParams((int) (320f * DisplayInfo.getDensity()),
						(int) (60f * DisplayInfo.getDensity()));
			} else {
				ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (60f * DisplayInfo.getDensity()));
			}

			ll2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

			ll3 = new LinearLayout.LayoutParams((int) (50f * DisplayInfo
					.getDensity()), (int) (50f * DisplayInfo.getDensity()));
			// Weight 1 on every icon shares any leftover row width equally among the four.
			ll3.weight = 1;
		} else if (DisplayInfo.getAdSize() == AdSize2.ADSIZE_UNIT_728) // 728*90
		{
			if (DisplayInfo.isLandscape()) {
				ll2 = new LinearLayout.LayoutParams((int) (400f * DisplayInfo.getDensity()),
						(int) (90f * DisplayInfo.getDensity()));
			} else {
				ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (90f * DisplayInfo.getDensity()));
			}

			ll2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

			ll3 = new LinearLayout.LayoutParams((int) (72f * DisplayInfo
					.getDensity()), (int) (72f * DisplayInfo.getDensity()));
			ll3.weight = 1;
		} else
		{
			if (DisplayInfo.isLandscape()) {
				ll2 = new LinearLayout.LayoutParams((int) (320f * DisplayInfo.getDensity()),
						(int) (60f * DisplayInfo.getDensity()));
			} else {
				ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (60f * DisplayInfo.getDensity()));
			}

			ll2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

			ll3 = new LinearLayout.LayoutParams((int) (45f * DisplayInfo
					.getDensity()), (int) (45f * DisplayInfo.getDensity()));
			ll3.weight = 1;
		}

		// All four views are added to the row even if filling one fails, which leaves a blank
		// slot.
		List al = new ArrayList();
		al.add(new ImageView(activity));
		al.add(new ImageView(activity));
		al.add(new ImageView(activity));
		al.add(new ImageView(activity));

		// Bounds are 0 and size-1 of appList; the loop below reads i4[0] to i4[3], so a non-null
		// result must hold at least four indices.
		final int[] i4 = AdUtils.pickRandomIndices(0, appList.size() - 1, 4);
		if (i4 == null) {
			if (listener != null)
				listener.onFailedToReceiveAd(this);
			return;
		}

		// idx into appList
		for (int i = 0; i < 4; i++) {
			final AppData ad = (AppData) appList.get(i4[i]);
			// The click listener is set only after the bitmap loads, so an exception leaves that
			// icon without a click handler.
			try {
				String fn = "img-" + ad.imageUrl.hashCode();

				int ii = ad.imageUrl.lastIndexOf('/');
				if (ii > 0) {
					fn = "img-" + ad.imageUrl.substring(ii + 1).hashCode();
				}

				Bitmap bitmap = AdUtils.loadBitmap(fn);

				((ImageView) al.get(i)).setImageBitmap(bitmap);
				((ImageView) al.get(i)).setOnClickListener(new GridClickListener(this, ad));
			} catch (Exception e) {
			}
		}

		// add the 4 image views to the layout
		for (Iterator it = al.iterator(); it.hasNext(); ) {
			ImageView iv = (ImageView) it.next();
			ll.addView(iv, ll3);
		}

		// The row is attached only after all four icons have been filled.
		addView(ll, ll2);

		SdkLogger.log("G7_B_RC", "mediation:");
		if (listener != null)
			// banner obtained successfully
			listener.onReceiveAd(this);

		if (Config.selfBannerSwitch.equalsIgnoreCase("1")) {
			Animation an = AdUtils.createAnimation(700, 104);
			ll.startAnimation(an);
		}
	}

	/**
	 * Rebuilds appList on every call, then picks a renderer. Each path ends in a listener callback
	 * or a rendered banner, except an exception from the grid, which returns without notifying the
	 * listener.
	 */
	@Override
	public void load() {
		SdkLogger.log("G7_B_LO", "mediation:");

		loading = false;

		// valid list
		GameApplication app = GameApplication.getInstance();
		// A fresh list, so removing installed entries leaves the list from getDistinctAppDataList
		// untouched.
		appList = new ArrayList<>();
		appList.addAll(app.getDistinctAppDataList());

		// check install
		List installed = new ArrayList<>();
		for (int i = 0; i < appList.size(); i++) {
			try {
				PackageManager pm = activity.getPackageManager();
				// getPackageInfo throws when the package is absent, so only installed entries
				// reach installed.add.
				pm.getPackageInfo(((AppData) appList.get(i)).packageName, 0);

				// i is boxed to Integer here and unboxed in the removal loop below.
				installed.add(i);
			} catch (Exception e) {
				// not installed, continue
			}
		}

		// remove installed ones, last index first so earlier removals do not shift later indices
		for (int i = installed.size() - 1; i >= 0; i--) {
			// For installed indices [1, 3] on five apps, removing 3 then 1 keeps the original
			// entries 0, 2 and 4.
			try {
				int index = ((Integer) installed.get(i)).intValue();
				// index is a primitive int, so List.remove(int) removes by position; passing the
				// Integer would call remove(Object) and search for an equal element instead.
				appList.remove(index);
			} catch (Exception e) {
			}
		}

		// appList was just assigned, so this fails when the list is empty, including when every
		// listed app is installed.
		if (appList == null || appList.size() == 0) {
			SdkLogger.log("G7_B_FD", "mediation:");
			if (listener != null)
				listener.onFailedToReceiveAd(this);
			return;
		}

		// The install scan has already run even when the banner is switched off.
		if (Config.selfBannerSwitch.equalsIgnoreCase("0")) {
			SdkLogger.log("G7_B_FD", "mediation:");
			if (listener != null)
				// switched off, report the banner as not obtained
				listener.onFailedToReceiveAd(this);
			return;
		}

		// Switch value "3" always gives the single banner.
		if (Config.selfBannerSwitch.equalsIgnoreCase("3")) {
			showSingleBanner();
			return;
		}

		{
			// nextInt can be negative, yet a negative even value also leaves remainder 0: -4 % 2
			// is 0 and takes the single banner, while -3 % 2 is -1 and goes on to the grid check.
			Random rr = new Random();
			// even, single
			if (rr.nextInt() % 2 == 0) {
				showSingleBanner();
				return;
			}

			// The grid needs four apps, so one to three eligible apps fall back to the single
			// banner.
			if (appList.size() < 4) {
				showSingleBanner();
				return;
			}
		}

		{
			try {
				showBannerGrid();
			} catch (Exception e) {
				return;
			}
		}
	}

	@Override
	public void setListener(AdListener2 adListener) {
		listener = adListener;
	}

	/**
	 * Only removes the child views; listener and appList are kept.
	 */
	public void clearViews() {
		removeAllViews();
	}
}
