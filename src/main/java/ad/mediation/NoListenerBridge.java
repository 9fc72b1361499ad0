/*
 * Wraps a SplashDialog's cancel listener: a cancel first notifies that listener and then dismisses
 * the dialog.
 */
package ad.mediation;

import com.dorvalia.one.ads.dialog.listener.OnNoListener;

class NoListenerBridge implements OnNoListener {
	final SplashDialog dialog;

	NoListenerBridge(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancelEvent() {
		dialog.noListener.onCancelEvent();
		dialog.dismiss();
	}
}
