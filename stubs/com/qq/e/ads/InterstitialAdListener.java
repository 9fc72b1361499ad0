package com.qq.e.ads;

/** Stand-in for the QQ ad SDK's interstitial listener. */
public interface InterstitialAdListener {
	void onAdReceive();

	void onNoAd();

	void onAdClosed();
}
