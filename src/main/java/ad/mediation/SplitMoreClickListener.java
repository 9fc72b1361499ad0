/*
 * Forwards a click to the dialog's more callback if one is set, acting the same as
 * SimpleMoreClickListener.
 */
package ad.mediation;

import android.view.View;

class SplitMoreClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	SplitMoreClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.moreListener != null) {
			dialog.moreListener.onMoreClick();
		}
	}

}
