/*
 * The stub calls all three.
 */
package com.inmobi.monetization;

/** Stand-in for InMobi's interstitial listener. */
public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

	void onDismissInterstitialScreen(IMInterstitial interstitial);
}
