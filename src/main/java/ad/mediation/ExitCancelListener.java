/*
 * Clears AdManager.exitDialogShown on cancel, so showExitDialog can show again.
 */
package ad.mediation;

import com.dorvalia.one.ads.dialog.listener.OnNoListener;

final class ExitCancelListener implements OnNoListener {
	@Override
	public void onCancelEvent() {
		AdManager.exitDialogShown = false;
	}
}
