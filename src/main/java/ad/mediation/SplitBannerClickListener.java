/*
 * On a tap in the landscape layout, logs op_exit1_click and opens the current splash app's link
 * and package name through AdUtils.
 */
package ad.mediation;

import android.content.Context;
import android.view.View;

class SplitBannerClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	final Context context;

	SplitBannerClickListener(ExitDialog dialog, Context context) {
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
