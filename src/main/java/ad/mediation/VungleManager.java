package ad.mediation;

import android.app.Activity;

import com.vungle.sdk.VunglePub;

/**
 * Wraps the Vungle video SDK, started with the app id in Config.vungleAppId.
 */
public class VungleManager {
	private static final VungleManager instance = new VungleManager();

	public static VungleManager getInstance() {
		return instance;
	}

	/**
	 * init reads Config.vungleAppId when called, so it must be set first.
	 */
	public void init(Activity activity) {
		VunglePub.init(activity, Config.vungleAppId);
	}

	public boolean isCached() {
		return VunglePub.isVideoAvailable();
	}

	public void play() {
		VunglePub.displayAdvert();
	}
}
