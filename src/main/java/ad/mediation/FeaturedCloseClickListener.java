/*
 * Close button of the featured layout: fades the dialog's overlayLayout out and schedules its
 * dismiss 700 ms later, as CloseAnimClickListener does.
 */
package ad.mediation;

import android.view.View;

class FeaturedCloseClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;				
	
	FeaturedCloseClickListener(SplashDialog2 dialog) {
		this.dialog = dialog;				
	}
	
	@Override
	public void onClick(View v) {			
		dialog.overlayLayout.startAnimation(new FadeOutAnimation());			
		dialog.startCloseAnimation();
	}
}
