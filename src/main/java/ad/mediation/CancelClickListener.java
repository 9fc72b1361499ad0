/*
 * Forwards a click to the dialog's cancel callback, and does nothing when no callback was
 * supplied.
 */
package ad.mediation;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	CancelClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.cancelListener != null) {
			dialog.cancelListener.onCancelEvent();
		}
	}

}
