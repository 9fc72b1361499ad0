/*
 * Handles a tap on the portrait banner: logs the op_exit1_click event, then opens the link and
 * package name of the current splash app from SplashDialog.
 */
package ad.mediation;

import android.content.Context;
import android.view.View;

class ExitBannerClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	final Context context;

	ExitBannerClickListener(ExitDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		AdUtils.logEvent(context, "op_exit1_click");
		AdUtils.openLink(context, SplashDialog.getSplash().action,
				SplashDialog.getSplash().packageName);
	}

}
