/*
 * Shows the held MoreAppsAd as soon as it is received, and ignores dismiss and failure events.
 */
package ad.mediation;

final class DialogReceiveListener implements AdListener2 {
	final MoreAppsAd interstitial;

	DialogReceiveListener(final MoreAppsAd interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void onDismissScreen(AdObject ad) {

	}

	@Override
	public void onFailedToReceiveAd(AdObject ad) {

	}

	@Override
	public void onReceiveAd(AdObject ad) {
		interstitial.show();
	}
}
