/*
 * Presents a more-apps dialog as an AdObject. load creates a SplashDialog2 wired to a
 * MoreAppsListener, which posts its callbacks as messages to MoreAppsHandler. That handler sets
 * loaded and forwards each event to this object's listener on the handler's thread. show opens the
 * dialog only after a received message has set loaded.
 */
package ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

public class MoreAppsAd implements AdObject {
	
	private String layout = "0";
	private Activity activity;
	private OnMoreListener moreListener;
	private SplashDialog2 moreAppsDialog;
	Handler handler = null;
	AdListener2 listener = null;
	boolean loaded = false;
	private String imageUrl;
	private String clickUrl;

	public MoreAppsAd(Activity activity, String layout, OnMoreListener moreListener, String imageUrl, String clickUrl) {
		// The Handler is built with no Looper argument, so this object must be created on a thread
		// that has a Looper.
		this.handler = new MoreAppsHandler(this);
		this.activity = activity;
		this.layout = layout;
		this.moreListener = moreListener;
		// An empty image url drops the click url too, so the current splash entry gives both.
		if (TextUtils.isEmpty(imageUrl)) {
			this.imageUrl = null;
			this.clickUrl = null;
		} else {
			this.imageUrl = imageUrl;
			this.clickUrl = clickUrl;
		}
	}

	@Override
	public void load() {
		SdkLogger.log("G7_I_LO", "mediation:");
		// Reset before building the new dialog so show waits for that dialog's own result.
		loaded = false;
		moreAppsDialog = new SplashDialog2(activity, layout, moreListener, new MoreAppsListener(this), imageUrl, clickUrl);
	}

	@Override
	public void setListener(AdListener2 adListener) {
		this.listener = adListener;
	}


	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (moreAppsDialog != null && isLoaded()) {
			moreAppsDialog.show();
		}
	}
}
