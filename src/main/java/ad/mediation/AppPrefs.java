package ad.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The SDK's stored state: the data zip's version and files, and the first launch time.
 */
public class AppPrefs {
	private final SharedPreferences prefs;

	public AppPrefs(Context context) {
		prefs = context.getSharedPreferences("gameone", Context.MODE_PRIVATE);
	}

	public String getVersion() {
		return prefs.getString("datazip_version", "0.0");
	}

	public void setVersion(String version) {
		// commit writes synchronously, so the value is stored before the call returns.
		prefs.edit().putString("datazip_version", version).commit();
	}

	/** Comma-separated names of the unzipped files, in the files folder; null while there are none. */
	public String getDatazipFiles() {
		return prefs.getString("datazip_files", null);
	}

	public void setDatazipFiles(String files) {
		prefs.edit().putString("datazip_files", files).commit();
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 0 means initialize has not yet run for these prefs.
	 */
	public long getFirstLaunchTime() {
		return prefs.getLong("first_launch", 0);
	}

	/**
	 * Records the time only once; later calls keep the first value.
	 */
	public void initialize() {
		if (getFirstLaunchTime() == 0) {
			// commit makes the stored time visible to any reader as soon as this returns.
			prefs.edit().putLong("first_launch", System.currentTimeMillis()).commit();
		}
	}
}
