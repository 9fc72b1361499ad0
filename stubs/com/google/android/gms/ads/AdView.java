/*
 * No ad request is sent: StandIn.answer, given the ad unit id, runs the load callbacks, and the
 * request argument is ignored.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

/** Stand-in for Google Mobile Ads' banner view: a plain box naming AdMob, loaded by its ad unit id. */
public class AdView extends FrameLayout {
	private String adUnitId;
	private AdListener listener;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		StandIn.answer(adUnitId, new Runnable() {
			public void run() {
				removeAllViews();
				float d = getResources().getDisplayMetrics().density;
				addView(StandIn.box(getContext(), "AdMob"), (int) (adSize.width * d), (int) (adSize.height * d));
				if (listener != null) listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				if (listener != null) listener.onAdFailedToLoad(3);
			}
		});
	}
}
