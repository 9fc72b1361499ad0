/*
 * Declares one callback, onCancelEvent, with no arguments or result.
 */
package com.dorvalia.one.ads.dialog.listener;

public interface OnNoListener {
	void onCancelEvent();
}
