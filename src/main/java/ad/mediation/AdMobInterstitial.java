/*
 * Wraps a Google Mobile Ads interstitial as an AdObject. The constructor builds the ad only when
 * the configured SDK version is 9 or higher. load then either requests an ad or reports failure at
 * once. setListener passes SDK callbacks on to AdListener2 through AdMobInterstitialListener, so
 * it should run before load.
 */
package ad.mediation;

import android.app.Activity;

import com.dorvalia.one.BaseApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial implements AdObject {
	private InterstitialAd interstitial = null;
	private AdListener2 listener = null;

	public AdMobInterstitial(Activity activity) {

		// Below version 9 the interstitial stays null, so isReady returns false and show does
		// nothing.
		if (BaseApplication.getInstance().getConfiguration().getSdkVersion() >= 9) {
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(Config.admobInterstitialId);
		}
	}

	@Override
	public void load() {
		SdkLogger.log("AM_I_LO", "mediation:");
		if (interstitial != null) {
			interstitial.loadAd(new AdRequest.Builder().build());
		} else {
			// With no listener set yet, a missing interstitial makes load do nothing at all.
			if (listener != null) {
				listener.onFailedToReceiveAd(this);
				SdkLogger.log("AM_I_FD SDKVersion" + BaseApplication.getInstance().getConfiguration().getSdkVersion(), "mediation:");
			}
		}
	}

	@Override
	public void setListener(AdListener2 adListener) {
		if (adListener != null) {
			this.listener = adListener;

			if (interstitial != null) {
				interstitial.setAdListener(new AdMobInterstitialListener(this,
						adListener));
			}
		}
	}

	public boolean isReady() {
		return interstitial == null ? false : interstitial.isLoaded();
	}

	public void show() {
		if (isReady()) {
			interstitial.show();
		}
	}

	/**
	 * Only drops the reference; afterwards load reports failure and isReady returns false.
	 */
	public void release() {
		interstitial = null;
	}
}
