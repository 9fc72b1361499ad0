/*
 * Click handler for the single-app banner: it reports a dismiss to the banner's listener, if one
 * is set, then opens the chosen app's url.
 */
package ad.mediation;

import android.view.View;

class BannerClickListener implements android.view.View.OnClickListener {
	
	final GameBannerAd banner;
	final AppData appData;

	BannerClickListener(GameBannerAd banner, AppData appData) {
		this.banner = banner;
		this.appData = appData;
	}

	@Override
	public void onClick(View v) {
		SdkLogger.log("G7_B_DS", "mediation:");
		if (banner.listener != null)
			banner.listener.onDismissScreen(banner);

		AdUtils.openUrl(banner.activity, appData.url);
	}
	
}
