/*
 * Closes the splash dialog gently: fades its overlayLayout out, then has the dialog dismiss itself
 * 700 ms later on a Timer thread.
 */
package ad.mediation;

import android.view.View;

class CloseAnimClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;
	
	CloseAnimClickListener(SplashDialog2 dialog) {
		this.dialog = dialog;				
	}
	
	@Override
	public void onClick(View v) {
		dialog.overlayLayout.startAnimation(new FadeOutAnimation());			
		dialog.startCloseAnimation();
	}
}
