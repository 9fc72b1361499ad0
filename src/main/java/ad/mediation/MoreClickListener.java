/*
 * Forwards a tap on the featured layout's more button to the dialog's moreListener; nothing
 * happens when no listener was given.
 */
package ad.mediation;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;				
	
	MoreClickListener(SplashDialog2 dialog) {
		this.dialog = dialog;				
	}
	
	@Override
	public void onClick(View v) {
		if(dialog.moreListener != null) {
			dialog.moreListener.onMoreClick();
		}
	}
}
