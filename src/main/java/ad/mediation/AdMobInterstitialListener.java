/*
 * Turns Google ad callbacks into AdListener2 calls that name the wrapping AdObject, logging a tag
 * for each; the error code from a failed load is dropped.
 */
package ad.mediation;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialListener extends AdListener {
	
	final AdObject owner;
	final AdListener2 listener;

	AdMobInterstitialListener(AdObject owner, AdListener2 adListener) {
		super();
		this.owner = owner;
		this.listener = adListener;
	}

	@Override
	public void onAdLoaded() {
		SdkLogger.log("AM_I_RC", "mediation:");
		listener.onReceiveAd(owner);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		SdkLogger.log("AM_I_FD", "mediation:");
		listener.onFailedToReceiveAd(owner);
	}

	@Override
	public void onAdClosed() {
		SdkLogger.log("AM_I_DS", "mediation:");
		listener.onDismissScreen(owner);
	}
}
