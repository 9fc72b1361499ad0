/*
 * Adapts InMobi's interstitial callbacks to AdListener2. The loaded, failed and dismissed events
 * each log a code and then call the matching listener method. The listener receives the owning
 * InMobiInterstitial wrapper rather than InMobi's own object.
 */
package ad.mediation;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

/**
 * Forwards InMobi interstitial events to AdListener2.
 */
class InMobiInterstitialListener implements IMInterstitialListener {

	final InMobiInterstitial owner;
	final AdListener2 listener;

	/**
	 * adListener must not be null, because every callback calls it without a check.
	 */
	InMobiInterstitialListener(InMobiInterstitial owner, AdListener2 adListener) {
		this.owner = owner;
		this.listener = adListener;
	}

	@Override
	public void onInterstitialLoaded(IMInterstitial interstitial) {
		SdkLogger.log("IM_I_RC", "mediation:");
		listener.onReceiveAd(owner);
	}

	@Override
	public void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode) {
		SdkLogger.log("IM_I_FD", "mediation:");
		listener.onFailedToReceiveAd(owner);
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial interstitial) {
		SdkLogger.log("IM_I_DS", "mediation:");
		listener.onDismissScreen(owner);
	}
}
