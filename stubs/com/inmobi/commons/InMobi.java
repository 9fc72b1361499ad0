package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the InMobi SDK's entry point: it only logs the app id it is started with. */
public class InMobi {
	public static void initialize(Activity activity, String appId) {
		Log.i("InMobi", "initialize " + appId);
	}
}
