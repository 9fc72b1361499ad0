/*
 * Writes info log lines under one fixed tag. If the logVersion call throws, all later log calls
 * are silenced.
 */
package ad.mediation;

import android.text.TextUtils;
import android.util.Log;

public class SdkLogger {
	private static boolean enabled = true;

	public static void logVersion() {
		try {
			Log.i("GAME7_SDK_34", "[v:0.3.4]");
		} catch (Exception ex) {
			enabled = false;
		}
	}

	public static void log(String content, String prefix) {
		try {
			// Null or empty content is skipped, and any logging failure is swallowed.
			if (enabled && !TextUtils.isEmpty(content)) {
				Log.i("GAME7_SDK_34", "[" + prefix + content + "]");
			}
		} catch (Exception ex) {
		}
	}
}
