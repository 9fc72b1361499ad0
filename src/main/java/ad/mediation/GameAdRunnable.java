/*
 * Calls AdManager.showGameAds with its activity and swallows any exception, so a failure does not
 * escape the running thread.
 */
package ad.mediation;

import android.app.Activity;

public final class GameAdRunnable implements Runnable {
	final Activity activity;

	public GameAdRunnable(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			SdkLogger.log("showGameAd", "function called:");
			AdManager.showGameAds(activity);
		} catch (Exception ignored) {
		}
	}
}
