package ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvalia.one.ads.dialog.listener.OnMoreListener;

/**
 * A more-apps dialog whose result reaches the listener through a Handler.
 */
public class MoreAppsAd implements AdObject {
	
	private String appId = "0";
	private Activity activity;
	private OnMoreListener moreListener;
	private SplashDialog2 moreAppsDialog;
	Handler handler = null;
	AdListener2 listener = null;
	boolean loaded = false;
	private String title;
	private String subtitle;

	public MoreAppsAd(Activity activity, String appId, OnMoreListener moreListener, String splashTitle, String splashSubtitle) {
		// The handler binds to the looper of the thread running the constructor, which needs a
		// looper there.
		this.handler = new MoreAppsHandler(this);
		this.activity = activity;
		this.appId = appId;
		this.moreListener = moreListener;
		// An empty title drops the subtitle too, so neither is shown.
		if (TextUtils.isEmpty(splashTitle)) {
			this.title = null;
			this.subtitle = null;
		} else {
			this.title = splashTitle;
			this.subtitle = splashSubtitle;
		}
	}

	@Override
	public void load() {
		SdkLogger.log("G7_I_LO", "mediation:");
		loaded = false;
		// Building the dialog starts the load; the result comes back through MoreAppsListener.
		moreAppsDialog = new SplashDialog2(activity, appId, moreListener, new MoreAppsListener(this), title, subtitle);
	}

	@Override
	public void setListener(AdListener2 adListener) {
		this.listener = adListener;
	}


	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Shows only after the handler has set loaded.
		if (moreAppsDialog != null && isLoaded()) {
			moreAppsDialog.show();
		}
	}
}
