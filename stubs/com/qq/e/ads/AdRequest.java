package com.qq.e.ads;

/** Stand-in for the QQ ad SDK's banner request: it carries the refresh interval. */
public class AdRequest {
	int refresh;

	public void setRefresh(int seconds) {
		refresh = seconds;
	}
}
