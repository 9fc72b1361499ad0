/*
 * Hosts an AdMob AdView inside a RelativeLayout so the banner can act as an AdObject. The
 * constructor picks the ad size from DisplayInfo and reads the unit id from Config. load sends a
 * plain ad request, and setListener routes AdMob events to an AdListener2 through
 * AdMobInterstitialListener.
 */
package ad.mediation;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Wraps the AdMob banner view, with the ad unit Config.admobBannerId, sized as DisplayInfo says.
 */
public class AdmobBanner extends RelativeLayout implements AdObject {
	private AdView adView;

	public AdmobBanner(Activity activity) {
		super(activity);
		adView = new AdView(activity);
		// The 728 unit gets LEADERBOARD and the 468 unit gets FULL_BANNER. Any other size falls
		// back to BANNER.
		if (DisplayInfo.getAdSize() == AdSize2.ADSIZE_UNIT_728) {
			adView.setAdSize(AdSize.LEADERBOARD);
		} else if (DisplayInfo.getAdSize() == AdSize2.ADSIZE_UNIT_468) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
		// The id is read once here, so a later change to Config.admobBannerId does not reach this
		// view.
		adView.setAdUnitId(Config.admobBannerId);
		addView(adView);
	}

	@Override
	public void load() {
		SdkLogger.log("AM_B_LO", "mediation:");
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void setListener(AdListener2 adListener) {
		// A null listener leaves whatever listener the AdView already had.
		if (adListener != null) {
			adView.setAdListener(new AdMobInterstitialListener(this, adListener));
		}
	}
}
