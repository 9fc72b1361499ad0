/*
 * Wraps the QQ interstitial as an AdObject and keeps track of whether an ad is ready. load clears
 * the flag and requests an ad, and onAdReceive sets the flag. show acts only while the flag is set
 * and clears it first, so a loaded ad is shown at most once.
 */
package ad.mediation;

import android.app.Activity;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

/**
 * The QQ interstitial, with the app id Config.mqAppId and the position id Config.mqInterstitialId.
 */
public class MqInterstitial implements AdObject {
	private InterstitialAd interstitial;
	private boolean loaded = false;

	public MqInterstitial(Activity activity) {
		interstitial = new InterstitialAd(activity, Config.mqAppId, Config.mqInterstitialId);
	}

	@Override
	public void load() {
		SdkLogger.log("MQ_I_LO", "mediation:");
		// The flag is cleared on every load, so isLoaded stays false until a new ad arrives.
		loaded = false;
		interstitial.loadAd();
	}

	@Override
	public void setListener(final AdListener2 adListener) {
		// Only this listener ever sets loaded to true, so show does nothing until setListener has
		// been called with a non-null listener.
		if (adListener == null) return;
		interstitial.setAdListener(new InterstitialAdListener() {
			public void onAdReceive() {
				loaded = true;
				SdkLogger.log("MQ_I_RC", "mediation:");
				adListener.onReceiveAd(MqInterstitial.this);
			}

			public void onNoAd() {
				SdkLogger.log("MQ_I_FD", "mediation:");
				adListener.onFailedToReceiveAd(MqInterstitial.this);
			}

			public void onAdClosed() {
				SdkLogger.log("MQ_I_DS", "mediation:");
				adListener.onDismissScreen(MqInterstitial.this);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			// The flag is cleared before showing, so a second call to show cannot replay the same
			// ad.
			loaded = false;
			interstitial.show();
		}
	}
}
