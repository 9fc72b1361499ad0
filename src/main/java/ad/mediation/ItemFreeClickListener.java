package ad.mediation;

import android.content.Context;
import android.view.View;

/**
 * An app row's free button in the exit dialog: opens that app's store page by its package.
 */
class ItemFreeClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	final Context context;
	final String packageName;

	ItemFreeClickListener(ExitDialog dialog, Context context, String packageName) {
		this.dialog = dialog;
		this.context = context;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		AdUtils.logEvent(context, "op_exit0_click");
		// With no url, openLink goes to packageName's market page. An empty package opens nothing.
		AdUtils.openLink(context, null, packageName);
	}
}
