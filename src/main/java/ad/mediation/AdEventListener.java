/*
 * Turns ad events into handler messages: a dismissed ad posts 119, a failed load posts 105, and a
 * received ad does nothing.
 */
package ad.mediation;

final class AdEventListener implements ad.mediation.AdListener2 {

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
