/*
 * Asks the shared Chartboost instance to cache an interstitial; any Exception thrown by that
 * request is swallowed inside run.
 */
package ad.mediation;

import com.chartboost.sdk.Chartboost;

class ChartboostCacheTask implements Runnable {
	
	final ChartboostInterstitial owner;

	ChartboostCacheTask(ChartboostInterstitial owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Chartboost.sharedChartboost().cacheInterstitial();
		}
		catch (Exception e) {
		}
	}
}
