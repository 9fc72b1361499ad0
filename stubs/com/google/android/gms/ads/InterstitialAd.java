/*
 * No ad request is sent: StandIn.answer, given the ad unit id, runs the load callbacks, and show
 * opens a plain dialog.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

/** Stand-in for Google Mobile Ads' interstitial: loads when its ad unit id is set, shows a plain dialog. */
public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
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
				loaded = true;
				if (listener != null) listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				if (listener != null) listener.onAdFailedToLoad(3);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		StandIn.show(context, "AdMob", new Runnable() {
			public void run() {
				loaded = false;
				if (listener != null) listener.onAdClosed();
			}
		});
	}
}
