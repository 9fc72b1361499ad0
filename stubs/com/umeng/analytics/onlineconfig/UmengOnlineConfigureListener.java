package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/** Stand-in for Umeng's online-parameter callback (see UMGameAgent in stubs/). */
public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
