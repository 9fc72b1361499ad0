/*
 * When "more" is clicked, opens AdManager's more dialog with the context given at construction.
 */
package ad.mediation;

import android.content.Context;

import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

final class ExitMoreListener implements OnMoreListener {
	final Context context;

	ExitMoreListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onMoreClick() {
		AdManager.showMoreDialog(context);
	}
}
