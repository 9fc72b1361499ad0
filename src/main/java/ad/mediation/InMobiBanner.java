/*
 * Hosts an InMobi IMBanner sized to the screen. The constructor picks one of three standard sizes
 * from the width in dp and initialises the SDK at most once through a static flag. It then builds
 * the banner with a refresh interval of 30. load clears the loaded flag, which
 * InMobiBannerListener sets from the request outcome. destroy releases the SDK banner and empties
 * the layout.
 */
package ad.mediation;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;

public class InMobiBanner extends RelativeLayout implements AdObject {

	private IMBanner imBanner;
	private static boolean sdkInitialized = false;
	boolean loaded = false;

	// picks 320*50, 468*60 or 728*90 from the screen width in dp
	public InMobiBanner(Activity activity) {
		super(activity);

		FrameLayout.LayoutParams fll = null;
		// The size code passed to IMBanner goes with the chosen size: 15, 12 or 11.
		int sizeCode = 15;
		// Width in dp, truncated: a 720-pixel screen at density 2.0 gives 360, which selects
		// 320x50.
		final int w = (int) (DisplayInfo.getScreenWidth() / DisplayInfo.getDensity());

		// Adding 0.5 before the int cast rounds to the nearest pixel: 50dp at density 0.75 is
		// 37.5, giving 38.
		if (w >= 320 && w < 468) {
			fll = new FrameLayout.LayoutParams((int) (320 * DisplayInfo.getDensity() + 0.5f),
					(int) (50 * DisplayInfo.getDensity() + 0.5f));
			sizeCode = 15;
		} else if (w >= 468 && w < 728) {
			fll = new FrameLayout.LayoutParams((int) (468 * DisplayInfo.getDensity() + 0.5f),
					(int) (60 * DisplayInfo.getDensity() + 0.5f));
			sizeCode = 12;
		} else if (w >= 728) {
			fll = new FrameLayout.LayoutParams((int) (728 * DisplayInfo.getDensity() + 0.5f),
					(int) (90 * DisplayInfo.getDensity() + 0.5f));
			sizeCode = 11;
		} else {
			// default
			fll = new FrameLayout.LayoutParams((int) (320 * DisplayInfo.getDensity() + 0.5f),
					(int) (50 * DisplayInfo.getDensity() + 0.5f));
			// Widths under 320dp still get the 320x50 size and code 15.
			sizeCode = 15;
		}

		// init sdk first
		initSdk(activity, Config.inmobiBannerId);

		// initSdk was given the banner id; InMobiInterstitial passes its own id, and whichever
		// runs first is used because later calls return early.
		imBanner = new IMBanner(activity, Config.inmobiBannerId, sizeCode);
		imBanner.setRefreshInterval(30);
		imBanner.setLayoutParams(fll);

		addView(imBanner);
	}

	/**
	 * The flag is set before initialize, so an initialize that throws is not tried again.
	 */
	public static void initSdk(Activity activity, String s) {
		if (sdkInitialized) return;
		sdkInitialized = true;
		InMobi.initialize(activity, s);
	}

	@Override
	public void load() {
		SdkLogger.log("IM_B_LO", "mediation:");
		// Cleared so the flag stays false until the listener reports success for this request.
		loaded = false;
		imBanner.loadBanner();
	}

	@Override
	public void setListener(AdListener2 adListener) {
		// A null listener leaves any earlier listener installed.
		if (imBanner == null || adListener == null) return;

		imBanner.setIMBannerListener(new InMobiBannerListener(this, adListener));
	}

	public void destroy() {
		if (imBanner != null) {
			imBanner.destroy();
		}
		removeAllViews();
	}
}
