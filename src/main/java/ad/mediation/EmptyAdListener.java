/*
 * Ignores all three ad events; used where something else decides when the ad shows.
 */
package ad.mediation;

final class EmptyAdListener implements AdListener2 {
	@Override
	public void onDismissScreen(AdObject ad) {

	}

	@Override
	public void onFailedToReceiveAd(AdObject ad) {

	}

	@Override
	public void onReceiveAd(AdObject ad) {

	}
}
