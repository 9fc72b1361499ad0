/*
 * Passes QQ ad callbacks to AdListener2 with the QqBanner as source, logging a tag for received
 * and for no-ad; exposure and close events are ignored.
 */
package ad.mediation;

import com.qq.e.ads.AdListener;

class QqBannerListener implements AdListener {

	final QqBanner banner;
	final AdListener2 listener;

	QqBannerListener(QqBanner banner, AdListener2 adListener) {
		this.banner = banner;
		this.listener = adListener;
	}

	public void onAdReceiv() {
		SdkLogger.log("MQ_B_RC", "mediation:");
		listener.onReceiveAd(banner);
	}

	public void onNoAd() {
		SdkLogger.log("MQ_B_FD", "mediation:");
		listener.onFailedToReceiveAd(banner);
	}

	public void onAdExposure() {
	}

	public void onBannerClosed() {
	}

}
