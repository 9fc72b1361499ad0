package ad.mediation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide settings: the ad ids and switches read from the online parameters, and the state
 * flags of the data and the SDK.
 */
public class Config {
	/**
	 * These flags start false in every new process. GameLoader sets dataLoaded after its run, even
	 * when config.json fails to load.
	 */
	public static boolean dataLoaded = false;
	public static boolean umengInited = false;
	public static boolean bannerLayoutBuilt = false;
	public static boolean initialized = false;

	// banner_ctrl / cn_b_ctrl choice ("0", "2" or other), set by cn_b_ctrl's set
	public static String bannerSwitch = "1";
	// ngs_ctrl / cn_ngs_ctrl choice, set by cn_ngs_ctrl's set
	public static String gameAdSwitch = "1";
	// self banner: "0" off, "1" animated, "3" single only; set by op_ctrl's mybanner
	public static String selfBannerSwitch = "1";
	// exit dialog: "0" plain, "2" splash image, other random; set by op_ctrl's exit
	public static String exitSwitch = "1";
	// launch splash layout: "0" none, "1" full image, "2" overlay or featured
	public static String launchSwitch = "1";

	public static boolean gameAdsEnabled = true;
	public static boolean selfInterstitialEnabled = true;
	public static boolean admobBannerFallback = false;
	public static boolean admobGameAdFallback = false;

	// ad ids from ad_ids and cn_ad_ids
	public static String admobBannerId;
	public static String admobInterstitialId;
	public static String inmobiBannerId;
	public static String inmobiInterstitialId;
	public static String[] chartboostIds;
	public static String mqAppId;
	public static String mqBannerId;
	public static String mqInterstitialId;
	public static String vungleAppId;

	// ad_ctrl's tag and ad_delay
	public static String[] gameTags;
	public static int bannerDelayMs = 0;

	public static int mqRefreshInterval = 30;
	// yyMMdd after which no splash shows; null for none
	public static String splashEndDate;
	public static int gameAdCount = 0;
	public static Map<Integer, String> extraParams = new HashMap<Integer, String>();

	/**
	 * These hold ItemInfo lists from AdControlParser and are null until assigned.
	 */
	public static List bannerList;
	public static List gameAdList;
}
