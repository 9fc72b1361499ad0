package com.dorvalia.one.ads.dialog.listener;

/** The game's answer to yes in the exit dialog. */
public interface OnExitListener {
	/**
	 * Called after the player answers yes in the exit dialog.
	 */
	void onExitEvent();
}
