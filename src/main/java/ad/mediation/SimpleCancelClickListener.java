/*
 * Forwards a click to the dialog's cancel callback if one is set, acting the same as
 * CancelClickListener.
 */
package ad.mediation;

import android.view.View;

class SimpleCancelClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	SimpleCancelClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.cancelListener != null) {
			dialog.cancelListener.onCancelEvent();
		}
	}

}
