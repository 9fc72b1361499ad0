/*
 * Declares one callback, onMoreClick, with no arguments or result.
 */
package com.dorvalia.one.ads.dialog.listener;

public interface OnMoreListener {
	void onMoreClick();
}
