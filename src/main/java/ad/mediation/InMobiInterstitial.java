/*
 * Wraps an InMobi IMInterstitial. The constructor initialises the SDK, which has no effect if
 * InMobiBanner already did, and creates the ad. Readiness is read from the SDK state's name.
 * release destroys the ad and drops the reference.
 */
package ad.mediation;

import android.app.Activity;

import com.inmobi.monetization.IMInterstitial;

public class InMobiInterstitial implements AdObject {

	private IMInterstitial interstitial = null;

	public InMobiInterstitial(Activity activity) {
		InMobiBanner.initSdk(activity, Config.inmobiInterstitialId);
		interstitial = new IMInterstitial(activity, Config.inmobiInterstitialId);
	}

	@Override
	public void load() {
		// Logs only when a request was actually made.
		if (interstitial != null) {
			interstitial.loadInterstitial();
			SdkLogger.log("IM_I_LO", "mediation:");
		}
	}

	@Override
	public void setListener(AdListener2 adListener) {
		if (interstitial == null || adListener == null) return;
		interstitial.setIMInterstitialListener(new InMobiInterstitialListener(this, adListener));
	}

	/**
	 * Readiness is the state's toString compared with "READY", ignoring case.
	 */
	public boolean isReady() {
		return interstitial.getState().toString().equalsIgnoreCase("READY");
	}

	public void show() {
		if (interstitial != null && isReady()) {
			interstitial.show();
		}
	}

	public void release() {
		if (interstitial != null) {
			interstitial.destroy();
		}
		interstitial = null;
	}
}
