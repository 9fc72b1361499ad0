/*
 * Banner load callback. Failure posts message 106; success resets the mediation index and the
 * banner views, then makes the admob banner visible.
 */
package ad.mediation;

import android.view.View;

final class AdLoadListener implements AdListener2 {

	@Override
	public void onDismissScreen(AdObject arg0) {

	}

	@Override
	public void onFailedToReceiveAd(AdObject arg0) {
		AdManager.messageHandler.sendEmptyMessage(106);
	}

	@Override
	public void onReceiveAd(AdObject arg0) {
		AdManager.mediationIndex = 0;
		AdManager.resetBannerViews();
		AdManager.admobBanner.setVisibility(View.VISIBLE);
	}
}
