package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' listener (no ad network is reached; see standin.StandIn). */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
