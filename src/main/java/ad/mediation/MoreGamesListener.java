/*
 * When "more" is clicked, opens the more-games screen through SDK.showMoreGames with the activity
 * given at construction.
 */
package ad.mediation;

import android.app.Activity;

import com.dorvalia.one.SDK;
import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

final class MoreGamesListener implements OnMoreListener {
	final Activity activity;

	MoreGamesListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onMoreClick() {
		SDK.showMoreGames(activity);
	}
}
