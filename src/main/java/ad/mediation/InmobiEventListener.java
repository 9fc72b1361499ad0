/*
 * Interstitial listener that posts 119 to AdManager's handler on dismiss and 105 on a failed
 * receive.
 */
package ad.mediation;

final class InmobiEventListener implements AdListener2 {
	@Override
	public void onDismissScreen(AdObject ad) {
		AdManager.messageHandler.sendEmptyMessage(119);
	}

	@Override
	public void onFailedToReceiveAd(AdObject ad) {
		AdManager.messageHandler.sendEmptyMessage(105);
	}

	@Override
	public void onReceiveAd(AdObject ad) {

	}
}
