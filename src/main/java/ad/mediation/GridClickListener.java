/*
 * Click handler for one icon in the four-icon grid; unlike the single banner's handler, it opens
 * the app's url without reporting a dismissal.
 */
package ad.mediation;

import android.view.View;

class GridClickListener implements View.OnClickListener {
	
	final GameBannerAd banner;
	final AppData appData;

	GridClickListener(GameBannerAd banner, AppData appData) {
		this.banner = banner;
		this.appData = appData;
	}

	@Override
	public void onClick(View v) {
		AdUtils.openUrl(banner.activity, appData.url);
	}
	
}
