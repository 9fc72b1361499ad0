package com.qq.e.ads;

/** Stand-in for the QQ ad SDK's banner listener. */
public interface AdListener {
	void onAdReceiv();

	void onNoAd();
}
