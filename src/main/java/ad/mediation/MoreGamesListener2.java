/*
 * Opens more games for whatever AdManager.currentActivity holds at click time, not at construction
 * time.
 */
package ad.mediation;

import com.dorvalia.one.SDK;
import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

final class MoreGamesListener2 implements OnMoreListener {

	@Override
	public void onMoreClick() {
		SDK.showMoreGames(AdManager.currentActivity);
	}

}
