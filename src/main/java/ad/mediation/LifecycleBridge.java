package ad.mediation;

import android.app.Activity;

/**
 * Forwards the game activity's lifecycle to the ad SDKs that need it: Chartboost, once its
 * interstitial is in use.
 */
public class LifecycleBridge {
	private static Activity activity;

	public static void onCreate(Activity a) {
		activity = a;
	}

	public static void onStart(Activity a) {
		// onStart stores the activity and starts Chartboost at once.
		activity = a;
		onResume();
	}

	public static void onResume() {
		// Nothing reaches Chartboost before its interstitial exists, or after onDestroy cleared
		// the activity.
		if (AdManager.chartboostInterstitial != null && activity != null) {
			ChartboostInterstitial.onStart(activity);
		}
	}

	public static void onPause() {
		if (AdManager.chartboostInterstitial != null && activity != null) {
			ChartboostInterstitial.onStop(activity);
		}
	}

	public static void onDestroy() {
		// Chartboost is stopped before the activity is dropped, because onPause needs the
		// activity.
		onPause();
		activity = null;
	}

	/**
	 * Whether the back press may go on: not when Chartboost took it to close its ad.
	 */
	public static boolean isFocusCleared() {
		return AdManager.chartboostInterstitial == null || AdManager.chartboostInterstitial.allowsBackPress();
	}
}
