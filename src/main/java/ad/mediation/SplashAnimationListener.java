/*
 * Shows the held MoreAppsAd when the splash animation ends, and ignores start and repeat events.
 */
package ad.mediation;

import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
	final MoreAppsAd interstitial;

	SplashAnimationListener(final MoreAppsAd interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		interstitial.show();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
