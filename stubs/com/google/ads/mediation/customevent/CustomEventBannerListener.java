package com.google.ads.mediation.customevent;

import android.view.View;

/** Stand-in for the older AdMob SDK's custom-event banner listener. */
public interface CustomEventBannerListener {
	void onReceivedAd(View view);

	void onFailedToReceiveAd();

	void onDismissScreen();
}
