/*
 * Adapts the shared Chartboost singleton to AdObject. The constructor initialises it with the
 * configured ids, installs a ChartboostListener and starts a session. load caches through
 * ChartboostCacheTask, and show displays only once an interstitial is cached. The static onStart
 * and onStop forward activity lifecycle calls to the same singleton.
 */
package ad.mediation;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartboostInterstitial implements AdObject {

	AdListener2 listener = null;

	public ChartboostInterstitial(final Activity activity) {
		final Chartboost cb = Chartboost.sharedChartboost();
		// The first two chartboostIds entries, the app id and signature, are passed to onCreate,
		// so that array needs at least two elements.
		cb.onCreate(activity, Config.chartboostIds[0],
				Config.chartboostIds[1], null);
		cb.setDelegate(new ChartboostListener(this));
		cb.startSession();
	}

	public static void onStart(Activity activity) {
		Chartboost.sharedChartboost().onStart(activity);
	}

	public static void onStop(Activity activity) {
		Chartboost.sharedChartboost().onStop(activity);
	}

	@Override
	public void load() {
		// run() is called directly rather than on another thread, so caching starts on the
		// caller's thread.
		SdkLogger.log("CB_I_LO", "mediation:");
		(new ChartboostCacheTask(this)).run();
	}

	@Override
	public void setListener(AdListener2 adListener) {
		this.listener = adListener;
	}

	public boolean isReady() {
		return Chartboost.sharedChartboost().hasCachedInterstitial();
	}

	public void show() {
		if (isReady())
			Chartboost.sharedChartboost().showInterstitial();
	}

	/**
	 * True when Chartboost did not consume the back press, meaning the activity may handle it
	 * itself.
	 */
	public boolean allowsBackPress() {
		return !Chartboost.sharedChartboost().onBackPressed();
	}

	public void release() {
	}
}
