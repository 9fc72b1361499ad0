/*
 * Handles a tap anywhere on the image layout: logs "op_launch0_click", which pairs with that
 * layout's "op_launch0" impression event, and opens the click URL without closing the dialog.
 */
package ad.mediation;

import android.content.Context;
import android.view.View;

class SplashLaunchClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;
	final Context context;
	final String url;
	
	SplashLaunchClickListener(SplashDialog2 dialog, Context context, String url) {
		this.dialog = dialog;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		AdUtils.logEvent(context, "op_launch0_click");
		AdUtils.openUrl(
			context,
			url
		);
	}
}
