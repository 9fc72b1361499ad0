/*
 * Coordinates all ad display for the game through static state that every caller shares. initSdk
 * stores the activity and, once per session, sets up analytics, display info and configuration. It
 * then checks the online "banner_ctrl" switch before a background task starts ads. startAds loads
 * the interstitial for the network the application names and fills the banner layers that
 * showBanner builds on the window's decor view. Fallback between networks walks Config.gameAdList
 * and Config.bannerList by index, while loaders and listeners post numbered messages to
 * messageHandler.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvalia.one.BaseApplication;
import com.dorvalia.one.GameApplication;
import com.dorvalia.one.ads.AdBannerType;
import com.dorvalia.one.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;

public class AdManager {
	/**
	 * Set by initSdk and used by the methods that take no activity, such as reloadCurrentAd,
	 * showSelfInterstitial and showNextMediatedBanner, and by the intent reads in showSplash.
	 */
	public static Activity currentActivity = null;

	public static boolean adShowing = false;

	/**
	 * Holds the network banner; each banner loader empties it before adding its own view, so only
	 * one banner view sits here at a time.
	 */
	public static RelativeLayout adLayout = null;

	/**
	 * Second banner layer at the same position as adLayout; BannerReceiveListener puts the self
	 * banner here while hiding adLayout.
	 */
	public static RelativeLayout secondaryLayout = null;

	/**
	 * Full-screen container on the decor view that holds both banner layers, so hiding it hides
	 * every banner at once.
	 */
	public static RelativeLayout rootLayout = null;

	/**
	 * Records the last call to showBannerViews or hideBannerViews; hideBanners changes visibility
	 * without touching it.
	 */
	static boolean bannerVisible = true;

	public static AdmobBanner admobBanner = null;

	public static QqBanner mqBanner = null;

	public static InMobiBanner inmobiBanner = null;

	public static GameBannerAd selfBanner = null;

	public static Handler messageHandler = new AdMessageHandler();

	/**
	 * Next position in Config.bannerList for showNextMediatedBanner; it wraps to 0 after the last
	 * entry.
	 */
	static int mediationIndex = 0;

	private static boolean adSwitchEnabled = false;

	/**
	 * Set when showExitDialog shows a dialog and cleared only by ExitCancelListener; until it is
	 * cleared, further calls show nothing.
	 */
	static boolean exitDialogShown = false;

	public static AdMobInterstitial admobInterstitial = null;

	public static InMobiInterstitial inmobiInterstitial = null;

	public static MqInterstitial mqInterstitial = null;

	public static ChartboostInterstitial chartboostInterstitial = null;

	/**
	 * Network chosen for interstitials: an SDK name, "self", or null when none is chosen;
	 * showGameAds reads it to decide what to show.
	 */
	private static String currentAdNetwork = null;

	static RelativeLayout welcomeLayout;

	static SplashAnimation splashAnimation;

	/**
	 * Next position in Config.gameAdList for loadNextSelfMediated.
	 */
	static int selfMediationIndex = 0;

	/**
	 * Guards the start of DelayedStartTask: checkAdSwitch sets it when it starts the task, and
	 * applyOnlineParams starts one only while it is still false.
	 */
	public static boolean adInitStarted = false;

	public static void reloadCurrentAd() {
		loadCurrentGameAd(currentActivity);
	}

	public static GameApplication getApp() {
		return GameApplication.getInstance();
	}

	public static boolean isCompactDisplay() {
		return DisplayInfo.isLowRes();
	}

	/**
	 * Spins without sleeping until Config.dataLoaded turns true or more than ms milliseconds have
	 * passed; with ms 1000 the caller blocks for at most about a second, even if data never loads.
	 */
	private static void waitUntil(int ms) {
		long start = System.currentTimeMillis();
		while (!Config.dataLoaded) {
			long interval = System.currentTimeMillis() - start;
			if (interval > ms) {
				break;
			}
		}
	}

	/**
	 * Config.initialized limits the setup below to one run until onDestroy or onAppExit resets it,
	 * but the activity is stored on every call. The 60000 ms value is passed to the analytics
	 * agent as its session-continue interval.
	 */
	public static void initSdk(Activity currentActivity) {
		AdManager.currentActivity = currentActivity;
		if (!Config.initialized) {
			Config.initialized = true;
			UMGameAgent.setSessionContinueMillis(60000L);
			UMGameAgent.updateOnlineConfig(currentActivity);
			DisplayInitializer.init(currentActivity);
			BaseApplication.getInstance().getConfiguration().initialize();
			// checkAdSwitch reads the online params that updateOnlineConfig was asked to refresh,
			// so it runs after that call.
			checkAdSwitch();
		}
	}

	/**
	 * Parses "banner_ctrl" into key/value pairs and treats an "exe" value of on, true or 1, in any
	 * case, as enabled. An absent, empty or other value leaves ads off and starts nothing. For
	 * example, an exe value of "ON" sets adInitStarted and starts DelayedStartTask on a new
	 * thread.
	 */
	private static void checkAdSwitch() {
		String bannerDisplayCtrl = UMGameAgent.getConfigParams(currentActivity, "banner_ctrl");
		Map<String, String> map = ConfigParser.parseParams(bannerDisplayCtrl);
		boolean adDisplayEnabled = false;
		if (map != null && map.size() > 0) {
			if (!TextUtils.isEmpty(map.get("exe"))) {
				if (map.get("exe").equalsIgnoreCase("on") || map.get("exe").equalsIgnoreCase("true") || map.get("exe").equalsIgnoreCase("1")) {
					adDisplayEnabled = true;
				}
			}
		}
		if (adDisplayEnabled) {
			adInitStarted = true;
			SdkLogger.log("AD_SWITCH_ON", "skill:");
			new Thread(new DelayedStartTask()).start();
		}
	}

	/**
	 * Applies the same test as checkAdSwitch but only reports the result, with no side effects; it
	 * rereads the params on each call.
	 */
	public static boolean isBannerCtrlOn() {
		String bannerDisplayCtrl = UMGameAgent.getConfigParams(currentActivity, "banner_ctrl");
		Map<String, String> map = ConfigParser.parseParams(bannerDisplayCtrl);
		if (map != null && map.size() > 0) {
			if (!TextUtils.isEmpty(map.get("exe"))) {
				if (map.get("exe").equalsIgnoreCase("on") || map.get("exe").equalsIgnoreCase("true") || map.get("exe").equalsIgnoreCase("1")) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean clearAdFocus() {
		if (adLayout != null) {
			adLayout.clearFocus();
			SdkLogger.log("foucus", "skill:");
		}
		// Defaults to true, so a throwing LifecycleBridge call reports focus as cleared.
		boolean status = true;
		try {
			status = LifecycleBridge.isFocusCleared();
		} catch (Exception x) {
		}
		return status;
	}

	/**
	 * Empties secondaryLayout, which drops any self banner overlay, and makes adLayout visible
	 * again so the network banner shows.
	 */
	public static void resetBannerViews() {
		if (secondaryLayout != null) {
			secondaryLayout.removeAllViews();
		}
		if (adLayout != null) {
			adLayout.setVisibility(View.VISIBLE);
		}
	}

	public static void showBannerViews() {
		bannerVisible = true;
		if (adLayout != null) {
			adLayout.setVisibility(View.VISIBLE);
		}
		if (secondaryLayout != null) {
			secondaryLayout.setVisibility(View.VISIBLE);
		}
		if (rootLayout != null) {
			rootLayout.setVisibility(View.VISIBLE);
		}
	}

	public static void hideBannerViews() {
		bannerVisible = false;
		if (adLayout != null) {
			adLayout.setVisibility(View.GONE);
		}
		if (secondaryLayout != null) {
			secondaryLayout.setVisibility(View.GONE);
		}
		if (rootLayout != null) {
			rootLayout.setVisibility(View.GONE);
		}
	}

	public static void onCreate(Activity activity) {
		try {
			LifecycleBridge.onCreate(activity);
		} catch (Exception x) {
		}
	}

	public static void onPause(Activity activity) {
		UMGameAgent.onPause(activity);
		try {
			LifecycleBridge.onPause();
		} catch (Exception x) {
		}
	}

	public static void onResume(Activity activity) {
		if (adLayout != null) {
			adLayout.clearFocus();
			SdkLogger.log("foucus", "skill:");
		}
		UMGameAgent.onResume(activity);
		try {
			LifecycleBridge.onResume();
		} catch (Exception x) {
		}
	}

	public static void onStart(Activity activity) {
		try {
			LifecycleBridge.onStart(activity);
		} catch (Exception x) {
		}
	}

	public static void onDestroy(Activity activity) {
		// Clearing Config.initialized lets the next initSdk run its full setup again.
		Config.initialized = false;
		try {
			LifecycleBridge.onDestroy();
		} catch (Exception x) {
		}
	}

	public static void onAppExit() {
		// Unlike onDestroy, this also tells the analytics agent that the process is ending, using
		// currentActivity.
		Config.initialized = false;
		UMGameAgent.onKillProcess(currentActivity);
		try {
			LifecycleBridge.onDestroy();
		} catch (Exception x) {
		}
	}

	/**
	 * Dropping the interstitial instances makes the next load build new ones with new listeners,
	 * and a null currentAdNetwork makes showGameAds show nothing until a load picks a network.
	 * Config.bannerLayoutBuilt stays true, so a later showBanner re-adds this same rootLayout
	 * instead of building a new one. An exception, for example from a null activity, is swallowed
	 * after the fields are already cleared.
	 */
	public static void clearAdViews(Activity activity) {
		try {
			admobInterstitial = null;
			inmobiInterstitial = null;
			mqInterstitial = null;
			chartboostInterstitial = null;
			currentAdNetwork = null;
			((ViewGroup) activity.getWindow().getDecorView()).removeView(rootLayout);
		} catch (Exception ignored) {
		}
	}

	public static void showVungleAd() {
		// Plays without checking the cache; isVungleReady reports whether an ad is cached.
		VungleManager.getInstance().play();
	}

	public static void showSelfInterstitial() {
		ActiveChecker.setStatus("Star show Self!");
		// Gated by Config.selfInterstitialEnabled; the ad is loaded here, and AdReceiveListener
		// receives it.
		if (!Config.selfInterstitialEnabled) {
			ActiveChecker.setStatus("Self is Close!");
			return;
		}
		MoreAppsAd interstitial = new MoreAppsAd(currentActivity, "2", new MoreGamesListener2(), null, null);
		interstitial.setListener(new AdReceiveListener(interstitial));
		interstitial.load();
	}

	static void applyOnlineParams() {
		// Rereads the ad settings from the application, then starts DelayedStartTask unless
		// checkAdSwitch or an earlier call has already started it.
		BaseApplication gameApp = BaseApplication.getInstance();
		gameApp.readAdSettings(gameApp);
		if (!adInitStarted) {
			adInitStarted = true;
			new Thread(new DelayedStartTask()).start();
		}
	}

	static void startAds() {
		// Loads the interstitial first, then the banner, then initializes Vungle only when its SDK
		// is present.
		SdkLogger.log("AD_START", "skill:");
		loadCurrentGameAd(currentActivity);
		refreshBanner(currentActivity);
		if (ResourceUtil.isSdkAvailable("vungle")) {
			SdkLogger.log("Vungle", "start vungle init ...... ");
			VungleManager.getInstance().init(currentActivity);
		}
	}

	/**
	 * Goes through Config.gameAdList one entry per call. Once the index passes the end it wraps to 0
	 * and falls back to "self" without loading anything on that call.
	 */
	static void loadNextSelfMediated(Activity activity) {
		if (Config.gameAdList == null || Config.gameAdList.size() == 0) {
			return;
		}
		SdkLogger.log("defalut_I", "mediation:");
		// Example with gameAdList [admob, inmobi]: successive calls use index 0 (admob) and 1
		// (inmobi), then reach 2, which resets the index to 0 and selects "self"; the next call
		// starts over at admob.
		if (selfMediationIndex >= Config.gameAdList.size()) {
			selfMediationIndex = 0;
			currentAdNetwork = "self";
		} else {
			String adSource = ((ItemInfo) Config.gameAdList.get(selfMediationIndex)).name;
			// The index advances before the load, so the next call tries the following entry
			// whatever this load's outcome.
			selfMediationIndex++;
			// An unavailable SDK, or a name that matches no branch, sends 105 and leaves
			// currentAdNetwork as it was.
			if (!ResourceUtil.isSdkAvailable(adSource)) {
				messageHandler.sendEmptyMessage(105);
			} else if ("admob".equalsIgnoreCase(adSource)) {
				currentAdNetwork = "admob";
				// Reuses an existing instance and its listener; only the first load for a network
				// constructs one.
				if (admobInterstitial != null) {
					admobInterstitial.load();
				} else {
					loadAdmobInterstitial(activity);
				}
			} else if ("inmobi".equalsIgnoreCase(adSource)) {
				currentAdNetwork = "inmobi";
				if (inmobiInterstitial != null) {
					inmobiInterstitial.load();
				} else {
					loadInmobiInterstitial(activity);
				}
			} else if ("mq".equalsIgnoreCase(adSource)) {
				currentAdNetwork = "mq";
				if (mqInterstitial != null) {
					mqInterstitial.load();
				} else {
					loadMqInterstitial(activity);
				}
			} else if ("chartboost".equalsIgnoreCase(adSource)) {
				currentAdNetwork = "chartboost";
				if (chartboostInterstitial != null) {
					chartboostInterstitial.load();
				} else {
					loadChartboostInterstitial(activity);
				}
			} else {
				messageHandler.sendEmptyMessage(105);
			}
		}
	}

	private static void loadAdmobInterstitial(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("admob")) {
			// This is the same code AdmobEventListener sends on a failed receive, so a missing SDK
			// and a failed load reach messageHandler alike.
			messageHandler.sendEmptyMessage(105);
			return;
		}
		admobInterstitial = new AdMobInterstitial(activity);
		admobInterstitial.setListener(new AdmobEventListener());
		admobInterstitial.load();
	}

	private static void loadInmobiInterstitial(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("inmobi")) {
			messageHandler.sendEmptyMessage(105);
			return;
		}
		inmobiInterstitial = new InMobiInterstitial(activity);
		inmobiInterstitial.setListener(new InmobiEventListener());
		inmobiInterstitial.load();
	}

	private static void loadMqInterstitial(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("mq")) {
			messageHandler.sendEmptyMessage(105);
			return;
		}
		mqInterstitial = new MqInterstitial(activity);
		mqInterstitial.setListener(new MqEventListener());
		mqInterstitial.load();
	}

	/**
	 * Chartboost loads only when chartboostIds has at least two entries. Unlike the other
	 * loaders, it sends no 105 on failure, so the fallback chain stops here.
	 */
	private synchronized static void loadChartboostInterstitial(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("chartboost")) {
			return;
		}
		boolean valid = false;
		if (Config.chartboostIds != null && Config.chartboostIds.length >= 2) {
			valid = true;
		}
		if (valid) {
			chartboostInterstitial = new ChartboostInterstitial(activity);
			chartboostInterstitial.setListener(new AdEventListener());
			chartboostInterstitial.load();
		}
	}

	/**
	 * Asks the application which network to use and stores the answer in currentAdNetwork before
	 * any check, so showGameAds sees the choice even when the load below is skipped. A thrown
	 * exception or a null answer leaves the field null and loads nothing. An unavailable SDK sends
	 * 105, and a name that matches no branch loads and sends nothing. The method is static
	 * synchronized, so it shares the class lock with loadChartboostInterstitial.
	 */
	synchronized static void loadCurrentGameAd(Activity activity) {
		BaseApplication application = BaseApplication.getInstance();
		try {
			currentAdNetwork = application.currentGameAd();
		} catch (Exception x) {
			currentAdNetwork = null;
		}
		if (currentAdNetwork == null) {
			return;
		}
		if (!ResourceUtil.isSdkAvailable(currentAdNetwork)) {
			messageHandler.sendEmptyMessage(105);
			return;
		}
		if ("admob".equalsIgnoreCase(currentAdNetwork)) {
			if (admobInterstitial != null) {
				admobInterstitial.load();
				return;
			}
			loadAdmobInterstitial(activity);
		} else if (currentAdNetwork.equalsIgnoreCase("inmobi")) {
			if (inmobiInterstitial != null) {
				inmobiInterstitial.load();
				return;
			}
			loadInmobiInterstitial(activity);
		} else if (currentAdNetwork.equalsIgnoreCase("mq")) {
			if (mqInterstitial != null) {
				mqInterstitial.load();
				return;
			}
			loadMqInterstitial(activity);
		} else if (currentAdNetwork.equalsIgnoreCase("chartboost")) {
			if (chartboostInterstitial != null) {
				chartboostInterstitial.load();
				return;
			}
			loadChartboostInterstitial(activity);
		}
	}

	/**
	 * gameAdCount counts show requests; when Vungle has a cached ad and extraParams maps this count
	 * to "vungle", Vungle plays instead of the interstitial.
	 */
	public static void showGameAds(Activity activity) {
		SdkLogger.log("Vungle", "activity" + activity.getClass());
		// The count rises on every call, even when nothing is shown. Example: the count goes from
		// 2 to 3; if extraParams maps 3 to "vungle" and an ad is cached, Vungle plays and the
		// interstitial is left for a later call.
		Config.gameAdCount++;
		SdkLogger.log("Vungle", "Times=" + Config.gameAdCount);
		if (ResourceUtil.isSdkAvailable("vungle")) {
			SdkLogger.log("Vungle", "vungle jar ... ");
			boolean isCached = VungleManager.getInstance().isCached();
			SdkLogger.log("Vungle", "cache status:" + isCached);
			if (isCached && "vungle".equals(Config.extraParams.get(Config.gameAdCount))) {
				VungleManager.getInstance().play();
				return;
			}
		}

		// With no network chosen, or with its SDK missing, the call ends silently after the count
		// has already risen.
		if (currentAdNetwork == null) {
			return;
		}

		if (!ResourceUtil.isSdkAvailable(currentAdNetwork)) {
			return;
		}
		ActiveChecker.setStatus("star show " + currentAdNetwork);
		if (currentAdNetwork.equalsIgnoreCase("admob")) {
			if (admobInterstitial.isReady()) {
				// Banners are hidden without changing bannerVisible before the interstitial shows.
				hideBanners();
				admobInterstitial.show();
			} else {
				// A network interstitial that is not ready yet falls back to the self
				// interstitial.
				showSelfInterstitial();
			}
		} else if (currentAdNetwork.equalsIgnoreCase("mq")) {
			// The mq network is not shown here directly; a DelayedPollTask runs on a new thread
			// instead.
			new Thread(new DelayedPollTask()).start();
		} else if (currentAdNetwork.equalsIgnoreCase("inmobi")) {
			if (inmobiInterstitial.isReady()) {
				hideBanners();
				inmobiInterstitial.show();
			} else {
				showSelfInterstitial();
			}
		} else if (currentAdNetwork.equalsIgnoreCase("chartboost")) {
			if (chartboostInterstitial != null && chartboostInterstitial.isReady()) {
				hideBanners();
				chartboostInterstitial.show();
			} else {
				showSelfInterstitial();
			}
		} else if (currentAdNetwork.equalsIgnoreCase("self")) {
			// Shows the self interstitial, then asks the application for the next network, which
			// may replace "self" in currentAdNetwork.
			showSelfInterstitial();
			loadCurrentGameAd(activity);
		}
	}

	/**
	 * Makes the same view changes as hideBannerViews but leaves bannerVisible unchanged.
	 */
	static void hideBanners() {
		if (adLayout != null) {
			adLayout.setVisibility(View.GONE);
		}
		if (secondaryLayout != null) {
			secondaryLayout.setVisibility(View.GONE);
		}
		if (rootLayout != null) {
			rootLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Banners show only when the first launch time is set and more than Config.bannerDelayMs
	 * has passed since it.
	 */
	private static void refreshBanner(Activity activity) {
		// Needs the layers that showBanner builds; until they exist, it returns at once.
		if (rootLayout == null || adLayout == null) {
			return;
		}
		final BaseApplication application = BaseApplication.getInstance();
		// This local name shadows the field, so the banner choice never changes the interstitial
		// network.
		String currentAdNetwork = null;
		try {
			currentAdNetwork = application.currentBannerAd();
		} catch (Exception ignored) {
		}
		if (currentAdNetwork == null) {
			return;
		}
		long firstTime = GameApplication.getInstance().getConfiguration().getFirstLaunchTime();
		long currentTime = System.currentTimeMillis();
		// A first launch time of 0 or less counts as unset and shows nothing. Example: with
		// bannerDelayMs 60000 and a first launch 30000 ms ago, 30000 > 60000 fails and no banner
		// loads. A name that matches no branch also shows nothing.
		if (firstTime > 0 && currentTime - firstTime > Config.bannerDelayMs) {
			if ("admob".equalsIgnoreCase(currentAdNetwork)) {
				showAdmobBanner(activity);
			} else if ("inmobi".equalsIgnoreCase(currentAdNetwork)) {
				showInmobiBanner(activity);
			} else if ("self".equalsIgnoreCase(currentAdNetwork)) {
				showSelfBanner(activity);
			} else if ("mq".equalsIgnoreCase(currentAdNetwork)) {
				showMqBanner(activity);
			}
		}
	}

	private static void showAdmobBanner(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("admob")) {
			// Banner loaders send 106 where interstitial loaders send 105.
			messageHandler.sendEmptyMessage(106);
			return;
		}
		// Clearing first keeps a single banner view in adLayout; the view is added right after
		// load is called, before any ad arrives.
		adLayout.removeAllViews();
		admobBanner = new AdmobBanner(activity);
		admobBanner.setListener(new AdLoadListener());
		admobBanner.load();
		adLayout.addView(admobBanner);
	}

	/**
	 * Goes through Config.bannerList for banner fallbacks and does nothing while offline. When the
	 * list is exhausted, it shows AdMob only when admobBannerFallback is on and the SDK version is
	 * at least 9.
	 */
	static void showNextMediatedBanner() {
		if (Config.bannerList == null || Config.bannerList.size() == 0) {
			return;
		}
		if (!ResourceUtil.isOnline(currentActivity)) {
			return;
		}
		SdkLogger.log("defalut_B", "mediation:");
		// Example with bannerList [inmobi, self]: calls use index 0 and then 1, the third call
		// resets to 0 and may show AdMob, and the fourth starts again with inmobi.
		if (mediationIndex >= Config.bannerList.size()) {
			mediationIndex = 0;
			if (Config.admobBannerFallback && BaseApplication.getInstance().getConfiguration().getSdkVersion() >= 9) {
				showAdmobBanner(currentActivity);
			}
			return;
		}
		String nextAd = ((ItemInfo) Config.bannerList.get(mediationIndex)).name;
		// A name that matches no branch is skipped with no message and no banner.
		mediationIndex++;
		if (nextAd.equalsIgnoreCase("admob")) {
			showAdmobBanner(currentActivity);
		} else if (nextAd.equalsIgnoreCase("inmobi")) {
			showInmobiBanner(currentActivity);
		} else if (nextAd.equalsIgnoreCase("self")) {
			showSelfBanner(currentActivity);
		} else if (nextAd.equalsIgnoreCase("mq")) {
			showMqBanner(currentActivity);
		}
	}

	private static void showMqBanner(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("mq")) {
			messageHandler.sendEmptyMessage(106);
			return;
		}
		adLayout.removeAllViews();
		mqBanner = new QqBanner(activity);
		mqBanner.setListener(new AdRetryListener());
		mqBanner.load();
		adLayout.addView(mqBanner);
	}

	private static void showInmobiBanner(Activity activity) {
		if (!ResourceUtil.isSdkAvailable("inmobi")) {
			messageHandler.sendEmptyMessage(106);
			return;
		}
		// On a low-resolution display nothing is shown and no message is sent, which leaves
		// adLayout as it was.
		if (DisplayInfo.isLowRes()) {
			return;
		}
		adLayout.removeAllViews();
		inmobiBanner = new InMobiBanner(activity);
		inmobiBanner.setListener(new AdRetryListener());
		inmobiBanner.load();
		adLayout.addView(inmobiBanner);
	}

	/**
	 * Unlike the other banner loaders, this one makes no SDK check.
	 */
	private static void showSelfBanner(Activity activity) {
		adLayout.removeAllViews();
		AdManager.selfBanner = new GameBannerAd(activity);
		AdManager.selfBanner.setListener(new AdRetryListener());
		AdManager.selfBanner.load();
		adLayout.addView(AdManager.selfBanner);
	}

	public static boolean isVungleReady() {
		return VungleManager.getInstance().isCached();
	}

	public static void showBanner(final Activity activity, AdBannerType bannertype) {
		// The first call builds the layers: a full-screen rootLayout on the decor view and two
		// wrap-content layers placed by bannertype. Later calls only re-add the existing
		// rootLayout, for example after clearAdViews removed it, and ignore bannertype.
		if (Config.bannerLayoutBuilt) {
			try {
				// When rootLayout is still attached, addView throws because the view already has a
				// parent, and the exception is swallowed.
				RelativeLayout.LayoutParams layLayoutParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				((ViewGroup) activity.getWindow().getDecorView()).addView(rootLayout, layLayoutParms);
			} catch (Exception ignored) {
			}
		} else {
			Config.bannerLayoutBuilt = true;

			rootLayout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams layLayoutParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			((ViewGroup) activity.getWindow().getDecorView()).addView(rootLayout, layLayoutParms);

			adLayout = new RelativeLayout(activity);
			secondaryLayout = new RelativeLayout(activity);

			RelativeLayout.LayoutParams params = null;
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Each layer gets its own params object with the same rules, and a null or unlisted
			// type falls back to bottom center. For example, RIGHT_TOP pins both layers to the
			// top-right corner.
			if (bannertype == AdBannerType.CENTER_BOTTOM) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (bannertype == AdBannerType.CENTER_TOP) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (bannertype == AdBannerType.LEFT_BOTTOM) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (bannertype == AdBannerType.LEFT_TOP) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (bannertype == AdBannerType.RIGHT_BOTTOM) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else if (bannertype == AdBannerType.RIGHT_TOP) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}

			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (bannertype == AdBannerType.CENTER_BOTTOM) {
				params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (bannertype == AdBannerType.CENTER_TOP) {
				params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (bannertype == AdBannerType.LEFT_BOTTOM) {
				params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (bannertype == AdBannerType.LEFT_TOP) {
				params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (bannertype == AdBannerType.RIGHT_BOTTOM) {
				params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else if (bannertype == AdBannerType.RIGHT_TOP) {
				params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}

			rootLayout.addView(adLayout, params);
			// secondaryLayout is added last, so RelativeLayout draws it above adLayout where the
			// two overlap.
			rootLayout.addView(secondaryLayout, params2);
		}
	}

	public static void resetAdLayout(RelativeLayout.LayoutParams params) {
		// Moves adLayout within rootLayout by re-adding it with new params, and swallows errors
		// inside. adLayout must already exist, because synchronizing on null throws before the
		// try.
		synchronized (adLayout) {
			try {
				rootLayout.removeView(adLayout);
				rootLayout.addView(adLayout, params);
			} catch (Exception ignored) {
			}
		}
	}

	public static void showMoreDialog(final Context context) {
		// Shows nothing when MoreDialog has no app data.
		if (MoreDialog.hasAppData()) {
			MoreDialog dialog = new MoreDialog(context);
			dialog.show();
		}
	}

	public static void showExitDialog(final Context context, final OnExitListener exitListener) {
		if (!exitDialogShown) {
			SplashDialog dialog = new SplashDialog(context, Config.exitSwitch, exitListener, new ExitMoreListener(context), new ExitCancelListener());
			dialog.show();
			// The flag is set after the dialog shows, and only ExitCancelListener clears it.
			exitDialogShown = true;
		}
	}

	public static void showSplash(Activity activity) {
		// Blocks the calling thread for up to 1000 ms while waiting for config data. The intent
		// extras come from currentActivity, not from the activity argument, so initSdk must
		// already have run.
		waitUntil(1000);
		String imageUrl = currentActivity.getIntent().getStringExtra("img");
		String action = currentActivity.getIntent().getStringExtra("action");
		// Without an "img" extra, the splash is a MoreAppsAd that uses Config.launchSwitch and is
		// shown by DialogReceiveListener as soon as it is received.
		if (TextUtils.isEmpty(currentActivity.getIntent().getStringExtra("img"))) {
			MoreAppsAd interstitial = new MoreAppsAd(activity, Config.launchSwitch, new ActivityMoreListener(activity), imageUrl, action);
			interstitial.setListener(new DialogReceiveListener(interstitial));
			interstitial.load();
			return;
		}
		// The bar is 50 dp high; at density 2.0 that gives 100 px, across the full width.
		int heightPixels = (int) (50.0F * DisplayInfo.getDensity());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPixels);
		welcomeLayout = new RelativeLayout(activity);
		welcomeLayout.setBackgroundColor(0xd5ffffff);
		ImageView splashLogo = new ImageView(activity);
		splashLogo.setBackgroundResource(AdUtils.getResourceId(activity, "gameone_title_welcome"));
		RelativeLayout.LayoutParams splashLogoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		splashLogoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		welcomeLayout.addView(splashLogo, splashLogoParams);
		((ViewGroup) activity.getWindow().getDecorView()).addView(welcomeLayout, params);
		// This ad's listener ignores its events; SplashAnimationListener shows it when
		// splashAnimation ends, and DelayedSplashTask posts 109 after two seconds.
		MoreAppsAd interstitial = new MoreAppsAd(activity, "2", new MoreGamesListener(activity), imageUrl, action);
		interstitial.setListener(new EmptyAdListener());
		interstitial.load();
		splashAnimation = new SplashAnimation();
		splashAnimation.setAnimationListener(new SplashAnimationListener(interstitial));
		new Thread(new DelayedSplashTask()).start();
	}

	public static void setAdSwitchEnabled(boolean enabled) {
		adSwitchEnabled = enabled;
	}

	public static boolean isAdSwitchEnabled() {
		return adSwitchEnabled;
	}

	public static void showSelfBannerOverlay() {
		// Needs all three layers or does nothing. The banner is only loaded here, and
		// BannerReceiveListener places it in secondaryLayout once received.
		if (rootLayout == null || adLayout == null || secondaryLayout == null) {
			return;
		}
		GameBannerAd selfBanner = new GameBannerAd(currentActivity);
		selfBanner.setListener(new BannerReceiveListener());
		selfBanner.load();
	}
}
