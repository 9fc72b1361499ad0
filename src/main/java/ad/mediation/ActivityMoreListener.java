/*
 * Forwards a dialog's more-games click to SDK.showMoreGames, always for the activity passed to the
 * constructor.
 */
package ad.mediation;

import android.app.Activity;

import com.dorvalia.one.SDK;
import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

final class ActivityMoreListener implements OnMoreListener {
	final Activity activity;

	ActivityMoreListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onMoreClick() {
		SDK.showMoreGames(activity);
	}

}
