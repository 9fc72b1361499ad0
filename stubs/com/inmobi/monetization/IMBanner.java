/*
 * No ad request is sent: StandIn.answer, given the app id, runs the load callbacks, and the
 * refresh interval and sizeCode are ignored.
 */
package com.inmobi.monetization;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.StandIn;

/** Stand-in for InMobi's banner view: a plain box naming InMobi, loaded by its app id. */
public class IMBanner extends FrameLayout {
	private final String appId;
	private IMBannerListener listener;

	public IMBanner(Activity activity, String appId, int sizeCode) {
		super(activity);
		this.appId = appId;
	}

	public void setRefreshInterval(int seconds) {
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		StandIn.answer(appId, new Runnable() {
			public void run() {
				removeAllViews();
				addView(StandIn.box(getContext(), "InMobi"));
				if (listener != null) listener.onBannerRequestSucceeded(IMBanner.this);
			}
		}, new Runnable() {
			public void run() {
				if (listener != null) listener.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
