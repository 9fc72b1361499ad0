/*
 * Runs the ad flow on the handler's thread: the delayed tasks and the ad listeners post integer
 * codes, and each code calls into AdManager's shared static state.
 */
package ad.mediation;

import android.os.Handler;
import android.os.Message;

final class AdMessageHandler extends Handler {
	// message codes are the ones sent by the delayed tasks and the ad listeners
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 124:
			// Message 124 shows the interstitial if it is loaded, after hiding the banners;
			// otherwise it falls back to the self interstitial.
			if (AdManager.mqInterstitial.isLoaded()) {
				AdManager.hideBanners();
				AdManager.mqInterstitial.show();
			} else {
				AdManager.showSelfInterstitial();
			}
			break;
		case 105:
			AdManager.loadNextSelfMediated(AdManager.currentActivity);
			break;
		case 122:
			AdManager.showSelfBannerOverlay();
			break;
		case 123:
			AdManager.resetBannerViews();
			break;
		case 120:
			AdManager.startAds();
			break;
		case 106:
			AdManager.showNextMediatedBanner();
			break;
		case 121:
			AdManager.applyOnlineParams();
			break;
		case 109:
			AdManager.welcomeLayout.startAnimation(AdManager.splashAnimation);
			break;
		case 119:
			// The self-mediation chain restarts from its first entry before the game ad reloads.
			AdManager.selfMediationIndex = 0;
			AdManager.loadCurrentGameAd(AdManager.currentActivity);
			if (AdManager.bannerVisible) {
				AdManager.showBannerViews();
			}
			break;
		}
	}
}
