/*
 * Forwards a click to the dialog's exit callback, reading it at click time and skipping it when
 * null.
 */
package ad.mediation;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	ExitClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.exitListener != null) {
			dialog.exitListener.onExitEvent();
		}
	}

}
