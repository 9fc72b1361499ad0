/*
 * Dismisses the splash dialog at once on click, with no fade; used by the image layout's
 * transparent close button.
 */
package ad.mediation;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;
	
	DismissClickListener(SplashDialog2 dialog) {
		this.dialog = dialog;				
	}
	
	@Override
	public void onClick(View v) {			
		dialog.dismiss();
	}
}
