/*
 * Handles the featured layout's get button: logs the "op_launch1_click" event and opens the ad's
 * click URL through AdUtils, leaving the dialog open.
 */
package ad.mediation;

import android.content.Context;
import android.view.View;

class FeaturedActionClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;
	final Context context;
	final String url;
	
	FeaturedActionClickListener(SplashDialog2 dialog, Context context, String url) {
		this.dialog = dialog;				
		this.context = context;
		this.url = url;
	}
	
	@Override
	public void onClick(View v) {
		AdUtils.logEvent(context, "op_launch1_click");
		AdUtils.openUrl(
			context,
			url
		);
	}
}
