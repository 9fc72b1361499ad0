/*
 * No ad request is sent: StandIn.answer, given the combined id, runs the load callbacks, and show
 * opens a plain dialog.
 */
package com.qq.e.ads;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the QQ ad SDK's interstitial: loads when both ids are set, shows a plain dialog. */
public class InterstitialAd {
	private final Activity activity;
	private final String id;
	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity, String appId, String positionId) {
		this.activity = activity;
		id = appId == null || positionId == null || positionId.length() == 0 ? "" : appId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.answer(id, new Runnable() {
			public void run() {
				if (listener != null) listener.onAdReceive();
			}
		}, new Runnable() {
			public void run() {
				if (listener != null) listener.onNoAd();
			}
		});
	}

	public void show() {
		StandIn.show(activity, "QQ", new Runnable() {
			public void run() {
				if (listener != null) listener.onAdClosed();
			}
		});
	}
}
