package com.qq.e.ads;

/** Stand-in for the QQ ad SDK's banner request: the stand-in does not refresh, so it keeps nothing. */
public class AdRequest {
	public void setRefresh(int seconds) {
	}
}
