/*
 * Turns dialog callbacks into empty messages 101, 102 and 103 on the owner's handler, so the
 * handling runs later on that handler's thread rather than the caller's.
 */
package ad.mediation;

class MoreAppsListener implements AdListener2 {
	
	final MoreAppsAd owner;

	MoreAppsListener(MoreAppsAd owner) {
		this.owner = owner;
	}

	public void onReceiveAd(AdObject adObject) {
		owner.handler.sendEmptyMessage(101);
	}

	public void onFailedToReceiveAd(AdObject adObject) {
		owner.handler.sendEmptyMessage(102);
	}

	public void onDismissScreen(AdObject adObject) {
		owner.handler.sendEmptyMessage(103);
	}

}
