/*
 * Handles a tap on the featured layout's image: logs "op_launch1_click", the same event as the get
 * button, and opens the ad's click URL without closing the dialog.
 */
package ad.mediation;

import android.content.Context;
import android.view.View;

class FeaturedClickListener implements View.OnClickListener {
	final SplashDialog2 dialog;
	final Context context;
	final String url;
	
	FeaturedClickListener(SplashDialog2 dialog, Context context, String url) {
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
