/*
 * Forwards a click to the dialog's more callback, reading it at click time and skipping it when
 * null.
 */
package ad.mediation;

import android.view.View;

class SimpleMoreClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	SimpleMoreClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.moreListener != null) {
			dialog.moreListener.onMoreClick();
		}
	}

}
