/*
 * Adapts a banner from the ad.mediation library to Google Ads' custom-event banner interface:
 * requestBannerAd creates a banner for the given activity, attaches a listener that relays its
 * dismiss, failure and receive callbacks to the mediation listener, then starts loading. Each
 * relayed callback is followed by a log entry with its own tag.
 */
package com.common.event;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import ad.mediation.AdListener2;
import ad.mediation.AdObject;
import ad.mediation.InMobiBanner;
import ad.mediation.SdkLogger;

public class ImBanner implements CustomEventBanner {

    @Override
    public void requestBannerAd(final CustomEventBannerListener listener,
                                Activity activity, String label, String serverParameter,
                                AdSize size, MediationAdRequest request,
                                Object customEventExtra) {
        SdkLogger.log("AMIM_B_LO", "mediation:");
        // Declared final so the anonymous listener can pass this same view to onReceivedAd.
        final InMobiBanner banner = new InMobiBanner(activity);
        banner.setListener(new AdListener2() {
            @Override
            public void onDismissScreen(AdObject ad) {
                listener.onDismissScreen();
                SdkLogger.log("AMIM_B_DS", "mediation:");
            }

            @Override
            public void onFailedToReceiveAd(AdObject ad) {
                listener.onFailedToReceiveAd();
                SdkLogger.log("AMIM_B_FD", "mediation:");
            }

            @Override
            public void onReceiveAd(AdObject ad) {
                listener.onReceivedAd(banner);
                SdkLogger.log("AMIM_B_RC", "mediation:");
            }
        });
        // Loading starts only after setListener, so callbacks raised by the load reach the
        // listener above.
        banner.load();
    }

    /**
     * The class keeps no fields, because the banner lives only in requestBannerAd's local variable
     * and its listener, so there is nothing here to release.
     */
    @Override
    public void destroy() {

    }
}
