package com.dorvalia.one;

import android.app.Activity;

import ad.mediation.AdManager;

public class SDK {

	/** Opens the more-games dialog, when the data zip has games. */
	public static void showMoreGames(Activity activity) {
		// The activity passed in is the one AdManager shows the dialog on.
		AdManager.showMoreDialog(activity);
	}
}
