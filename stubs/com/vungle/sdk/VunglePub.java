package com.vungle.sdk;

import android.content.Context;
import android.text.TextUtils;

import standin.StandIn;

/** Stand-in for the Vungle video SDK: a video is cached once started with an app id, and plays as a plain dialog. */
public class VunglePub {
	private static Context context;
	private static String appId;

	public static void init(Context c, String id) {
		context = c;
		appId = id;
	}

	public static boolean isVideoAvailable() {
		return context != null && !TextUtils.isEmpty(appId);
	}

	public static void displayAdvert() {
		if (isVideoAvailable()) {
			StandIn.show(context, "Vungle", new Runnable() {
				public void run() {
				}
			});
		}
	}
}
