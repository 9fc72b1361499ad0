/*
 * Hosts a QQ AdView banner. The constructor adds the view at its own size, or at a fixed 320x50 dp
 * when AdManager's switch is enabled. load fetches an ad with the configured refresh, and
 * QqBannerListener reports the outcome. setListener must come before load for the result to reach
 * AdListener2.
 */
package ad.mediation;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class QqBanner extends RelativeLayout implements  AdObject {
	private AdView adView = null;
	private boolean loaded = false;

	public QqBanner(Activity activity) {
		super(activity);

		 adView = new AdView(activity, AdSize.BANNER,
				Config.mqAppId,
				Config.mqBannerId);

		// At density 2.0 the fixed size is 640 by 100 pixels.
		if (!AdManager.isAdSwitchEnabled()) {
			addView(adView);
		} else {
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
					(int) (320 * DisplayInfo.getDensity()),
					(int) (50 * DisplayInfo.getDensity()));

			addView(adView, rllp);
		}
	}

	@Override
	public void load() {
		SdkLogger.log("MQ_B_LO", "mediation:");
		loaded = false;
		if (adView != null) {
			AdRequest adr = new AdRequest();
			// The refresh value is taken from Config.mqRefreshInterval.
			adr.setRefresh(Config.mqRefreshInterval);
			adView.fetchAd(adr);
		}
	}

	@Override
	public void setListener(AdListener2 adListener) {
		// A null listener is ignored and leaves any earlier one in place.
		if (adView != null && adListener != null)
			adView.setAdListener(new QqBannerListener(this, adListener));
	}

	public void clearViews() {
		removeAllViews();
	}
}
