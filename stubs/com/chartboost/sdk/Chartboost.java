/*
 * Imitates Chartboost's shared instance without any server. Caching hands StandIn.answer the app
 * id, blanked when the signature is null or empty, and showing opens a plain dialog that reports
 * its dismissal.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import standin.StandIn;

/**
 * Stand-in for Chartboost's shared instance: caches an interstitial when the app id and signature
 * are set, shows it as a plain dialog and reports its dismissal to the delegate.
 */
public class Chartboost {
	private static final String LOCATION = "Default";
	private static final Chartboost shared = new Chartboost();

	private Activity activity;
	private String appId;
	private String signature;
	private ChartboostDelegate delegate;
	private boolean cached;
	private Dialog shown;

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String signature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.appId = appId;
		this.signature = signature;
		this.delegate = delegate;
	}

	public void setDelegate(ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
		Log.i("Chartboost", "session " + appId);
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	public void onStop(Activity activity) {
		Log.i("Chartboost", "stop");
	}

	public void cacheInterstitial() {
		String id = appId == null || signature == null || signature.length() == 0 ? "" : appId;
		StandIn.answer(id, new Runnable() {
			public void run() {
				cached = delegate == null || delegate.shouldRequestInterstitial(LOCATION);
				if (cached && delegate != null) delegate.didCacheInterstitial(LOCATION);
			}
		}, new Runnable() {
			public void run() {
				if (delegate != null) delegate.didFailToLoadInterstitial(LOCATION);
			}
		});
	}

	public boolean hasCachedInterstitial() {
		return cached;
	}

	public void showInterstitial() {
		if (delegate != null && !delegate.shouldDisplayInterstitial(LOCATION)) return;
		cached = false;
		shown = StandIn.show(activity, "Chartboost", new Runnable() {
			public void run() {
				shown = null;
				if (delegate != null) delegate.didDismissInterstitial(LOCATION);
			}
		});
	}

	public boolean onBackPressed() {
		if (shown == null) return false;
		shown.dismiss();
		return true;
	}
}
