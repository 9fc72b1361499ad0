/*
 * Reports whether an ad network can be used and whether the device is online. isSdkAvailable maps
 * a network name, case-insensitively, to one class from that network's SDK and tries to load it,
 * with "self" needing no class. isOnline asks ConnectivityManager for the active network.
 */
package ad.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ResourceUtil {

	/**
	 * "self" is always there; a network is when its SDK's classes load.
	 */
	public static boolean isSdkAvailable(String name) {
		String className = null;
		if ("self".equalsIgnoreCase(name)) {
			return true;
		} else if ("admob".equalsIgnoreCase(name)) {
			className = "com.google.android.gms.ads.InterstitialAd";
		} else if ("inmobi".equalsIgnoreCase(name)) {
			className = "com.inmobi.monetization.IMInterstitial";
		} else if ("mq".equalsIgnoreCase(name)) {
			className = "com.qq.e.ads.InterstitialAd";
		} else if ("chartboost".equalsIgnoreCase(name)) {
			className = "com.chartboost.sdk.Chartboost";
		} else if ("vungle".equalsIgnoreCase(name)) {
			className = "com.vungle.sdk.VunglePub";
		}
		// Class.forName throws when the SDK is absent, and catching Throwable also turns linkage
		// errors into false. A name that matches no network leaves className null and gives false.
		try {
			return className != null && Class.forName(className) != null;
		} catch (Throwable t) {
			return false;
		}
	}

	public static boolean isOnline(Context context) {
		try {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// No active network gives null and so false. A network that is still connecting also
			// counts as offline.
			return info != null && info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}
}
