package ad.mediation;

import android.view.animation.AlphaAnimation;

/**
 * The 700 ms fade that the close buttons start before the dialog is dismissed.
 */
class FadeOutAnimation extends AlphaAnimation {

	FadeOutAnimation() {
		super(1, 0);
		setDuration(700);
		// Fill after keeps the view hidden at the end instead of snapping back.
		setFillAfter(true);
	}
}
