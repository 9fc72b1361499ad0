package com.qq.e.ads;

/** Stand-in for the QQ ad SDK's banner size. */
public enum AdSize {
	BANNER
}
