/*
 * Puts a received self banner over the network banner by hiding adLayout and emptying
 * secondaryLayout before adding the banner there.
 */
package ad.mediation;

import android.view.View;

final class BannerReceiveListener implements AdListener2 {
	@Override
	public void onDismissScreen(AdObject ad) {

	}

	@Override
	public void onFailedToReceiveAd(AdObject ad) {

	}

	@Override
	public void onReceiveAd(AdObject ad) {
		AdManager.adLayout.setVisibility(View.GONE);
		try {
			AdManager.secondaryLayout.removeAllViews();
		} catch (Exception ex) {
		}
		AdManager.secondaryLayout.addView((GameBannerAd) ad);
	}
}
