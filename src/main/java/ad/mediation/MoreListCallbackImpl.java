/*
 * Mirrors the app list's loading state into MoreDialog.loading: the flag is true after onStart and
 * false after onStop.
 */
package ad.mediation;

class MoreListCallbackImpl implements MoreListCallback {
	final MoreDialog dialog;
	
	MoreListCallbackImpl(MoreDialog dialog) {
		this.dialog = dialog;				
	}
	
	@Override
	public void onStart() {
		dialog.loading = true;
	}

	@Override
	public void onStop() {
		dialog.loading = false;
	}
}
