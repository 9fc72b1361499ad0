/*
 * Receives Chartboost delegate callbacks for one ChartboostInterstitial. Only interstitial
 * dismissal and interstitial load failure are passed to the owner's listener. That listener is
 * read at callback time, so one set after construction still receives them. Every other callback
 * body is empty.
 */
package ad.mediation;

import com.chartboost.sdk.ChartboostDelegate;

class ChartboostListener implements ChartboostDelegate {
	
	final ChartboostInterstitial owner;

	ChartboostListener(ChartboostInterstitial owner) {
		this.owner = owner;
	}

	@Override
	public void didCacheInterstitial(String location) {
	}

	@Override
	public void didCacheMoreApps() {
	}

	@Override
	public void didClickInterstitial(String location) {
	}

	@Override
	public void didClickMoreApps() {
	}

	@Override
	public void didCloseInterstitial(String location) {
	}

	@Override
	public void didCloseMoreApps() {
	}

	/**
	 * Forwards first, then logs; a null owner listener skips the forward but the tag is still
	 * logged.
	 */
	@Override
	public void didDismissInterstitial(String location) {
		if (owner.listener != null)
			owner.listener.onDismissScreen(owner);

		SdkLogger.log("CB_I_DS","mediation:");
	}

	@Override
	public void didDismissMoreApps() {
	}

	@Override
	public void didFailToLoadInterstitial(String location) {
		if (owner.listener != null)
			owner.listener.onFailedToReceiveAd(owner);

		SdkLogger.log("CB_I_FD", "mediation:");
	}

	@Override
	public void didFailToLoadMoreApps() {
	}

	@Override
	public void didFailToLoadUrl(String url) {
	}

	@Override
	public void didShowInterstitial(String location) {
	}

	@Override
	public void didShowMoreApps() {
	}

	/**
	 * Interstitials may always be requested and displayed, including in the first session.
	 */
	@Override
	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return false;
	}

	/**
	 * Every more-apps request, display and loading view is refused.
	 */
	@Override
	public boolean shouldDisplayMoreApps() {
		return false;
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps() {
		return false;
	}
}
