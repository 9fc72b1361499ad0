/*
 * Drives AdManager the way a game does, through initSdk, showBanner, startAds and showGameAds on a
 * Robolectric activity. Each test sets the online parameters first, then asserts on the layouts
 * AdManager keeps, on Config fields and on the text of the dialog shown. idle and run advance the
 * main looper so that queued handler messages and delayed loads happen inside the test.
 */
package ad.mediation;

import static ad.mediation.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.event.ImBanner;
import com.dorvalia.one.ads.AdBannerType;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Banners and interstitials through AdManager as a game calls it, with the networks' stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// The activity is made before reset, and the tests call initSdk and showBanner with it.
		activity = activity();
		reset();
	}

	/**
	 * initSdk comes before showBanner, the order a game uses.
	 */
	private void start(AdBannerType type) {
		AdManager.initSdk(activity);
		AdManager.showBanner(activity, type);
	}

	@Test
	public void initSdkStartsTheAdsAfterTheDelayOnlyWhenBannerCtrlIsOn() throws Exception {
		params("banner_ctrl", "{\"exe\":\"off\",\"admob\":1}", "ad_ids", "{\"admob\":\"unit\"}");
		start(AdBannerType.CENTER_BOTTOM);
		// Waits 1.3 s of real time for initSdk's delayed start; with exe "off", no start and no
		// message 120 follow.
		Thread.sleep(1300);
		assertFalse(AdManager.adInitStarted);
		assertFalse(AdManager.messageHandler.hasMessages(120));
		assertFalse(AdManager.isBannerCtrlOn());

		AdManager.onDestroy(activity);
		// "TRUE" counts as on, as "on" does elsewhere.
		params("banner_ctrl", "{\"exe\":\"TRUE\",\"admob\":1}");
		AdManager.messageHandler.removeCallbacksAndMessages(null);
		start(AdBannerType.CENTER_BOTTOM);
		assertTrue(AdManager.isBannerCtrlOn());
		Thread.sleep(1300);
		assertTrue(AdManager.messageHandler.hasMessages(120));
		// Running the queued work lets the admob entry, which has a unit id, put its banner into
		// adLayout.
		run(200);
		assertTrue(AdManager.adLayout.getChildAt(0) instanceof AdmobBanner);
		assertEquals(View.VISIBLE, AdManager.admobBanner.getVisibility());
	}

	@Test
	public void showBannerPlacesTheBannerAtEachPosition() {
		// Rows are indexed by ordinal, so their order must match AdBannerType's declaration order.
		// Each row holds the vertical and horizontal rule that both adLayout and secondaryLayout
		// must carry.
		int[][] rules = { { RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL },
				{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL },
				{ RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT },
				{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT },
				{ RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT },
				{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT } };
		for (AdBannerType type : AdBannerType.values()) {
			// Cleared each round so that showBanner builds the layouts again for the new position.
			Config.bannerLayoutBuilt = false;
			AdManager.showBanner(activity, type);
			for (View layout : new View[] { AdManager.adLayout, AdManager.secondaryLayout }) {
				int[] set = ((RelativeLayout.LayoutParams) layout.getLayoutParams()).getRules();
				assertEquals(type.name(), RelativeLayout.TRUE, set[rules[type.ordinal()][0]]);
				assertEquals(type.name(), RelativeLayout.TRUE, set[rules[type.ordinal()][1]]);
			}
		}
		// a later call attaches the same layouts again
		RelativeLayout root = AdManager.rootLayout;
		// clearAdViews detaches rootLayout from the window; the next showBanner attaches the same
		// object to the decor view again.
		AdManager.clearAdViews(activity);
		assertNull(root.getParent());
		AdManager.showBanner(activity, AdBannerType.LEFT_TOP);
		assertSame(activity.getWindow().getDecorView(), root.getParent());
	}

	@Test
	public void bannerWaitsForTheFirstLaunchDelayAndFallsBackDownTheList() throws Exception {
		// ad_delay "600" holds the first banner back for 600 s, so startAds adds nothing. admob
		// ranks first by weight, but ad_ids gives it no unit, while mq has both of its ids.
		params("banner_ctrl", "{\"exe\":\"on\",\"admob\":1,\"inmobi\":0,\"mq\":0,\"self\":-1}",
				"ad_ctrl", "{\"ad_delay\":\"600\"}", "ad_ids", "{\"mq_appid\":\"app\",\"mq\":\"pos\"}");
		start(AdBannerType.CENTER_BOTTOM);
		app().readAdSettings(app());
		AdManager.startAds();
		idle();
		assertEquals(0, AdManager.adLayout.getChildCount());

		// With the delay at 0 the banner loads, and the entry that gets into adLayout is the QQ
		// banner.
		Config.bannerDelayMs = 0;
		AdManager.startAds();
		run(300);
		assertTrue(AdManager.adLayout.getChildAt(0) instanceof QqBanner);
		assertEquals("QQ banner", ((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) AdManager.adLayout
				.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText());
		assertEquals(0, AdManager.mediationIndex);
	}

	@Test
	public void gameAdsShowTheLoadedNetworkAndReloadAfterDismissal() throws Exception {
		params("ngs_ctrl", "{\"admob\":1}", "ad_ids", "{\"admob_full\":\"full\"}");
		start(AdBannerType.CENTER_BOTTOM);
		app().readAdSettings(app());
		AdManager.startAds();
		idle();
		// The loaded AdMob interstitial is shown, and adLayout is hidden while it is on screen.
		new GameAdRunnable(activity).run();
		assertEquals("AdMob interstitial", shownText());
		assertEquals(View.GONE, AdManager.adLayout.getVisibility());

		// Dismissing it shows adLayout again and loads the next interstitial.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals(View.VISIBLE, AdManager.adLayout.getVisibility());
		assertTrue("reloaded", AdManager.admobInterstitial.isReady());
	}

	@Test
	public void loadFailureMovesDownTheGameAdList() throws Exception {
		// admob ranks first, but only inmobi has an interstitial id, so loading moves down the
		// list to inmobi.
		params("ngs_ctrl", "{\"admob\":1,\"inmobi\":0}", "ad_ids", "{\"inmobi_full\":\"imf\"}");
		start(AdBannerType.CENTER_BOTTOM);
		app().readAdSettings(app());
		AdManager.reloadCurrentAd();
		idle();
		assertTrue(AdManager.inmobiInterstitial.isReady());
		AdManager.showGameAds(activity);
		assertEquals("InMobi interstitial", shownText());
	}

	@Test
	public void mqShowsThroughItsPollAndChartboostTakesTheBackPress() throws Exception {
		params("ngs_ctrl", "{\"mq\":1}", "ad_ids", "{\"mq_appid\":\"app\",\"mq_full\":\"pos\"}");
		start(AdBannerType.CENTER_BOTTOM);
		app().readAdSettings(app());
		AdManager.startAds();
		idle();
		AdManager.showGameAds(activity);
		// Nothing shows at once; after 500 ms of looper time the QQ interstitial is on screen.
		assertNull(shownText());
		run(500);
		assertEquals("QQ interstitial", shownText());
		ShadowDialog.getLatestDialog().dismiss();

		params("ngs_ctrl", "{\"chartboost\":1}", "ad_ids", "{\"chartboost\":\"app,sig\"}");
		Config.gameAdList = null;
		app().readAdSettings(app());
		// Chartboost takes onCreate and onStart from the activity before its interstitial is
		// shown.
		AdManager.onCreate(activity);
		AdManager.reloadCurrentAd();
		idle();
		AdManager.onStart(activity);
		AdManager.showGameAds(activity);
		assertEquals("Chartboost interstitial", shownText());
		// While Chartboost's ad is open, clearAdFocus closes it and gives false; with no ad open
		// it gives true.
		assertFalse("Chartboost closes its ad on back", AdManager.clearAdFocus());
		idle();
		assertNull(shownText());
		assertTrue(AdManager.clearAdFocus());
		AdManager.onPause(activity);
		AdManager.onResume(activity);
	}

	@Test
	public void selfShowsWhenTheNetworkIsNotReady() throws Exception {
		// DATA and a cached image give the self ad something to show.
		loadData(DATA);
		cacheImage("http://h/img/one.png");
		params("ngs_ctrl", "{\"admob\":1}", "ad_ids", "{\"admob_full\":\"full\"}");
		start(AdBannerType.CENTER_BOTTOM);
		app().readAdSettings(app());
		AdManager.startAds();
		// showGameAds runs before the AdMob load has finished, so the self interstitial is shown.
		AdManager.showGameAds(activity);
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog2);

		// Chartboost chosen without a signature builds no interstitial: the self ad shows
		ShadowDialog.getLatestDialog().dismiss();
		// The chartboost value has no comma, so no interstitial is built and the self ad shows
		// again.
		params("ngs_ctrl", "{\"chartboost\":1}", "ad_ids", "{\"chartboost\":\"app\"}");
		Config.gameAdList = null;
		app().readAdSettings(app());
		AdManager.reloadCurrentAd();
		idle();
		AdManager.showGameAds(activity);
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog2);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// With the self interstitial off, showSelfInterstitial shows nothing.
		Config.selfInterstitialEnabled = false;
		ShadowDialog.getLatestDialog().dismiss();
		AdManager.showSelfInterstitial();
		idle();
		assertNull(shownText());
	}

	@Test
	public void vunglePlaysOnceStartedAndOnItsShowCount() throws Exception {
		params("banner_ctrl", "{\"exe\":\"on\"}", "ad_ids", "{\"vungle\":\"vid\"}");
		start(AdBannerType.CENTER_BOTTOM);
		// Vungle is not ready until startAds has run with a vungle id read.
		assertFalse(AdManager.isVungleReady());
		app().readAdSettings(app());
		AdManager.startAds();
		assertTrue(AdManager.isVungleReady());
		// With extraParams mapping 1 to vungle, the first showGameAds plays Vungle.
		Config.extraParams.put(1, "vungle");
		AdManager.showGameAds(activity);
		assertEquals("Vungle interstitial", shownText());
		ShadowDialog.getLatestDialog().dismiss();
		AdManager.showVungleAd();
		assertEquals("Vungle interstitial", shownText());
	}

	@Test
	public void bannerViewsShowHideAndReset() throws Exception {
		loadData(DATA);
		// Switch "3" and the loaded DATA let showSelfBannerOverlay fill secondaryLayout.
		Config.selfBannerSwitch = "3";
		start(AdBannerType.CENTER_BOTTOM);
		AdManager.hideBannerViews();
		assertEquals(View.GONE, AdManager.rootLayout.getVisibility());
		assertEquals(View.GONE, AdManager.secondaryLayout.getVisibility());
		// Message 119 does not make banners visible again once the game has hidden them.
		AdManager.messageHandler.sendEmptyMessage(119);
		idle();
		assertEquals("hidden by the game, the banners stay hidden", View.GONE, AdManager.adLayout.getVisibility());
		AdManager.showBannerViews();
		assertEquals(View.VISIBLE, AdManager.rootLayout.getVisibility());
		assertEquals(View.VISIBLE, AdManager.adLayout.getVisibility());

		AdManager.showSelfBannerOverlay();
		// The overlay hides adLayout and puts a GameBannerAd in secondaryLayout; resetBannerViews
		// removes it and shows adLayout again.
		assertEquals(View.GONE, AdManager.adLayout.getVisibility());
		assertTrue(AdManager.secondaryLayout.getChildAt(0) instanceof GameBannerAd);
		AdManager.resetBannerViews();
		assertEquals(0, AdManager.secondaryLayout.getChildCount());
		assertEquals(View.VISIBLE, AdManager.adLayout.getVisibility());

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(10, 20);
		// resetAdLayout installs the given params object itself.
		AdManager.resetAdLayout(params);
		assertSame(params, AdManager.adLayout.getLayoutParams());

		assertFalse(AdManager.isCompactDisplay());
		RuntimeEnvironment.setQualifiers("w240dp-h320dp-mdpi");
		// DisplayInfo is read again after the qualifiers change, so the 240×320 mdpi screen counts
		// as compact.
		DisplayInfo.init(activity());
		assertTrue(AdManager.isCompactDisplay());

		AdManager.setAdSwitchEnabled(true);
		Config.mqAppId = "app";
		Config.mqBannerId = "pos";
		QqBanner banner = new QqBanner(activity);
		assertEquals(320, banner.getChildAt(0).getLayoutParams().width);
		AdManager.setAdSwitchEnabled(false);

		// onAppExit clears Config.initialized.
		AdManager.onAppExit();
		assertFalse(Config.initialized);
	}

	@Test
	public void imBannerServesAnInMobiBanner() {
		final String[] heard = new String[1];
		CustomEventBannerListener listener = new CustomEventBannerListener() {
			public void onReceivedAd(View view) {
				heard[0] = view instanceof InMobiBanner ? "received" : "other";
			}

			public void onFailedToReceiveAd() {
				heard[0] = "failed";
			}

			public void onDismissScreen() {
				heard[0] = "dismissed";
			}
		};
		// With no InMobi banner id the request fails; once the id is set it delivers an
		// InMobiBanner.
		new ImBanner().requestBannerAd(listener, activity, "label", null, null, null, null);
		idle();
		assertEquals("failed", heard[0]);
		Config.inmobiBannerId = "im";
		new ImBanner().requestBannerAd(listener, activity, "label", null, null, null, null);
		idle();
		assertEquals("received", heard[0]);
	}
}
