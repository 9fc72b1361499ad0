/*
 * The stub banner calls only two of these.
 */
package com.inmobi.monetization;

import java.util.Map;

/** Stand-in for InMobi's banner listener. */
public interface IMBannerListener {
	void onBannerInteraction(IMBanner banner, Map params);

	void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);

	void onBannerRequestSucceeded(IMBanner banner);

	void onDismissBannerScreen(IMBanner banner);

	void onLeaveApplication(IMBanner banner);

	void onShowBannerScreen(IMBanner banner);
}
