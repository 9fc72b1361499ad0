/*
 * Callbacks an implementer must supply; the Chartboost stub calls only five of them.
 */
package com.chartboost.sdk;

/** Stand-in for Chartboost's delegate, with the events ChartboostListener takes. */
public interface ChartboostDelegate {
	void didCacheInterstitial(String location);

	void didCacheMoreApps();

	void didClickInterstitial(String location);

	void didClickMoreApps();

	void didCloseInterstitial(String location);

	void didCloseMoreApps();

	void didDismissInterstitial(String location);

	void didDismissMoreApps();

	void didFailToLoadInterstitial(String location);

	void didFailToLoadMoreApps();

	void didFailToLoadUrl(String url);

	void didShowInterstitial(String location);

	void didShowMoreApps();

	boolean shouldDisplayInterstitial(String location);

	boolean shouldDisplayLoadingViewForMoreApps();

	boolean shouldDisplayMoreApps();

	boolean shouldRequestInterstitial(String location);

	boolean shouldRequestInterstitialsInFirstSession();

	boolean shouldRequestMoreApps();
}
