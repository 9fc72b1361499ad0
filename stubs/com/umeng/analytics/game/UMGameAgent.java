package com.umeng.analytics.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Umeng's game analytics and its online-parameter server. The parameters live in the
 * app's SharedPreferences file "umeng_online_params", one string per parameter name, where a run or
 * a test puts them; updateOnlineConfig hands them all to the listener on the main thread. The
 * session and event calls only log.
 */
public class UMGameAgent {
	public static final String PREFS = "umeng_online_params";

	private static UmengOnlineConfigureListener listener;

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	public static void updateOnlineConfig(Context context) {
		final JSONObject data = new JSONObject();
		try {
			Map all = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getAll();
			for (Iterator it = all.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				data.put(key, String.valueOf(all.get(key)));
			}
		} catch (Exception e) {
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onDataReceived(data);
				}
			}
		});
	}

	public static void setSessionContinueMillis(long ms) {
		Log.i("UMGameAgent", "session continue " + ms);
	}

	public static void onPause(Context context) {
		Log.i("UMGameAgent", "pause");
	}

	public static void onResume(Context context) {
		Log.i("UMGameAgent", "resume");
	}

	public static void onKillProcess(Context context) {
		Log.i("UMGameAgent", "kill process");
	}

	public static void onEvent(Context context, String event) {
		Log.i("UMGameAgent", "event " + event);
	}
}
