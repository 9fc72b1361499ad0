package ad.mediation;

import android.view.View;

/**
 * Forwards a tap on the simple dialog's more button when a listener is set.
 */
class MoreClickListener2 implements View.OnClickListener {
	final ExitDialog dialog;

	MoreClickListener2(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.moreListener != null) {
			dialog.moreListener.onMoreClick();
		}
	}

}
