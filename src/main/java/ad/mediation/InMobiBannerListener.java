/*
 * Passes InMobi banner outcomes to an AdListener2 that names the InMobiBanner. It keeps the
 * banner's loaded flag in step, false on failure and true on success. The flag is set before
 * logging and the callback, so the listener already sees the new value. Dismissal is passed on as
 * well; interaction, leave and show events are ignored.
 */
package ad.mediation;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

class InMobiBannerListener implements IMBannerListener {
	
	final InMobiBanner banner;
	final AdListener2 listener;

	InMobiBannerListener(InMobiBanner banner, AdListener2 adListener) {
		this.banner = banner;
		this.listener = adListener;
	}

	@Override
	public void onBannerInteraction(IMBanner imBanner, Map map) {
	}

	@Override
	public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode errorCode) {
		banner.loaded = false;

		SdkLogger.log("IM_B_FD", "mediation:");
		// banner not obtained
		listener.onFailedToReceiveAd(banner);
	}

	@Override
	public void onBannerRequestSucceeded(IMBanner imBanner) {
		banner.loaded = true;

		SdkLogger.log("IM_B_RC", "mediation:");
		// banner obtained successfully
		listener.onReceiveAd(banner);
	}

	@Override
	public void onDismissBannerScreen(IMBanner imBanner) {
		SdkLogger.log("IM_B_DS", "mediation:");
		listener.onDismissScreen(banner);
	}

	@Override
	public void onLeaveApplication(IMBanner imBanner) {
	}

	@Override
	public void onShowBannerScreen(IMBanner imBanner) {
	}
}
