/*
 * Caches screen metrics in static fields. init reads the display once and derives the banner size
 * class, a low-resolution flag and the orientation; the getters only return those cached values.
 * Until init runs, they report sizes of 0, density 0, the 320 class and false flags.
 */
package ad.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayInfo {
	private static float density = 0f;
	private static AdSize2 adSize = AdSize2.ADSIZE_UNIT_320;
	private static boolean isLowRes = false;
	private static boolean isLandscape = false;
	private static int screenWidth = 0;
	private static int screenHeight = 0;

	public static float getDensity() {
		return density;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static AdSize2 getAdSize() {
		return adSize;
	}

	private static void setDensity(float density) {
		DisplayInfo.density = density;
	}

	public static void init(Context ctx) {
		DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
		setDensity(ctx.getResources().getDisplayMetrics().density);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// The width is converted to dp and truncated. E.g. 1080 px at density 3.0 gives 360 dp,
		// which selects the 320 class; anything under 320 dp also falls back to 320.
		int widthInDP = (int) (screenWidth / density);
		if ((widthInDP >= 320) && (widthInDP < 468)) {
			setAdSize(AdSize2.ADSIZE_UNIT_320);
		} else if ((widthInDP >= 468) && (widthInDP < 728)) {
			setAdSize(AdSize2.ADSIZE_UNIT_468);
		} else if (widthInDP >= 728) {
			setAdSize(AdSize2.ADSIZE_UNIT_728);
		} else {
			setAdSize(AdSize2.ADSIZE_UNIT_320);
		}

		// Only an exact 240x320 screen, in either orientation, sets the flag, and nothing in init
		// clears it again.
		if (screenWidth == 240 && screenHeight == 320) {
			isLowRes = true;
		}

		if (screenHeight == 240 && screenWidth == 320) {
			isLowRes = true;
		}

		if (screenWidth > screenHeight) {
			isLandscape = true;
		} else {
			isLandscape = false;
		}
	}

	private static void setAdSize(AdSize2 size) {
		adSize = size;
	}

	public static boolean isLowRes() {
		return isLowRes;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static boolean isLandscape() {
		return isLandscape;
	}
}
