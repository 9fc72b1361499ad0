package ad.mediation;

import android.view.animation.TranslateAnimation;

/**
 * The welcome bar leaves upwards; the splash interstitial shows when it ends.
 */
class SplashAnimation extends TranslateAnimation {

	SplashAnimation() {
		super(RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, -1);
		setDuration(700);
		// Fill after keeps the bar off screen once it has moved up.
		setFillAfter(true);
	}
}
