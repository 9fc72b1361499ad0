/*
 * Shows the given MoreAppsAd as soon as its ad arrives; failure and dismissal are ignored.
 */
package ad.mediation;

final class AdReceiveListener implements AdListener2 {
	final MoreAppsAd target;

	AdReceiveListener(MoreAppsAd target) {
		this.target = target;
	}

	@Override
	public void onDismissScreen(AdObject arg0) {
	}

	@Override
	public void onFailedToReceiveAd(AdObject arg0) {
	}

	@Override
	public void onReceiveAd(AdObject arg0) {
		target.show();
	}

}
