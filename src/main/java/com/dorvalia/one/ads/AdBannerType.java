package com.dorvalia.one.ads;

/**
 * Where AdManager.showBanner places the banner on the screen.
 */
public enum AdBannerType {
	/**
	 * Tests check each constant's placement by its ordinal, so keep this order.
	 */
	CENTER_BOTTOM, CENTER_TOP, LEFT_BOTTOM, LEFT_TOP, RIGHT_BOTTOM, RIGHT_TOP
}
