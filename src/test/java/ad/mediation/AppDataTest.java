/*
 * Robolectric tests of the application's data and of the ad and promotion choices made from it.
 * Each test starts from reset(), feeds online parameters through params(...) or a data file
 * through loadData, then asserts on the app's lists, on static Config fields and on the weighted
 * picks. Picks that are random are called many times and checked as sets. Some tests switch the
 * default locale to China, so it is set back to US after each one.
 */
package ad.mediation;

import static ad.mediation.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.dorvalia.one.GameApplication;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's data and choices: the Application, the online parameters, the weighted picks and the
 * splash and push lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

	/**
	 * Runs before every test, because the tests below write static Config fields and online
	 * parameters that would otherwise carry over to the next test.
	 */
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@After
	public void restoreLocale() {
		// The default locale is JVM-wide, so it is restored even when an assertion failed midway.
		Locale.setDefault(Locale.US);
	}

	@Test
	public void appStartsFromManifestAndLoadsCurrentLocalData() throws Exception {
		// The runner builds the Application from the manifest, so onCreate has already run once
		// and made the bitmap cache directory before the test body starts.
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		assertTrue(new java.io.File(GameApplication.BITMAPCACHE).isDirectory());
		cacheImage("http://h/img/one.png");
		// DATA is written with single quotes, and swapping them for double quotes turns it into
		// JSON. Storing it with version "3" and the file list "config.json" makes the local data
		// look current.
		app().openFileOutput("config.json", 0).write(DATA.replace('\'', '"').getBytes());
		app().getConfiguration().setVersion("3");
		app().getConfiguration().setDatazipFiles("config.json");
		// en_server also names version "3", equal to the stored version, so onCreate is expected
		// to load the local config.json and not the zip address.
		params("en_server", "{\"zip\":\"http://127.0.0.1:9/data.zip\",\"version\":\"3\"}");

		app().onCreate();
		// The data loads in the background; until polls Config.dataLoaded.
		until(() -> Config.dataLoaded);
		assertEquals(4, app().gameItems.size());
		assertEquals("com.ex.one", app().getSplash("com.ex.one").packageName);
		// getSplash finds an entry by package name and gives null for a name the data lacks.
		assertNull(app().getSplash("com.ex.none"));
		// Categories come out in the data's order, Puzzle before Action, because getAppData groups
		// them in a LinkedHashMap.
		assertEquals(Arrays.asList("Puzzle", "Action"), app().getAppCategoryList());

		// the online parameters reach the app's listener: the same version starts no download
		AdManager.messageHandler.removeMessages(121);
		UMGameAgent.updateOnlineConfig(app());
		idle();
		assertFalse(app().delete);
		// Version "4" differs from the stored "3", so the app marks the old zip's files for
		// deletion even though the zip address is empty.
		params("en_server", "{\"zip\":\"\",\"version\":\"4\",\"x\":1}");
		UMGameAgent.updateOnlineConfig(app());
		idle();
		assertTrue("a new version replaces the old zip's files", app().delete);
	}

	@Test
	public void readAdSettingsTakesThemFromTheOnlineParameters() {
		// The tag string is trimmed and split on commas, and ad_delay is in seconds: "5" becomes
		// 5000 ms. The mq app id and the vungle id come from cn_ad_ids even under the US locale,
		// while the other ids come from ad_ids; chartboost's "cb,sig" is split into two ids.
		params("ad_ctrl", "{\"tag\":\" puzzle,kids \",\"ad_delay\":\"5\"}",
				"cn_ad_ids", "{\"admob\":\"cn-banner\",\"mq_appid\":\"cn-mq\",\"vungle\":\"cn-v\"}",
				"ad_ids", "{\"admob\":\"banner\",\"admob_full\":\"full\",\"inmobi\":\"im\",\"inmobi_full\":\"imf\","
						+ "\"chartboost\":\"cb,sig\",\"mq\":\"mqb\",\"mq_full\":\"mqf\"}",
				"op_ctrl", "{\"mybanner\":\"3\",\"exit\":\"2\"}",
				"cn_b_ctrl", "{\"set\":\"0\"}", "cn_ngs_ctrl", "{\"set\":\"2\"}");
		app().readAdSettings(app());
		assertArrayEquals(new String[] { "puzzle", "kids" }, Config.gameTags);
		assertEquals(5000, Config.bannerDelayMs);
		assertEquals("banner", Config.admobBannerId);
		assertEquals("full", Config.admobInterstitialId);
		assertEquals("im", Config.inmobiBannerId);
		assertEquals("imf", Config.inmobiInterstitialId);
		assertArrayEquals(new String[] { "cb", "sig" }, Config.chartboostIds);
		assertEquals("cn-mq", Config.mqAppId);
		assertEquals("mqb", Config.mqBannerId);
		assertEquals("mqf", Config.mqInterstitialId);
		assertEquals("cn-v", Config.vungleAppId);
		assertEquals("3", Config.selfBannerSwitch);
		assertEquals("2", Config.exitSwitch);
		assertEquals("0", Config.bannerSwitch);
		assertEquals("2", Config.gameAdSwitch);

		// A delay that is not a number leaves the previous 5000 ms in place.
		params("ad_ctrl", "{\"ad_delay\":\"soon\"}");
		app().readAdSettings(app());
		assertEquals("a bad delay keeps the old one", 5000, Config.bannerDelayMs);
	}

	@Test
	public void parsersReadParametersAndNetworks() {
		// Number values come back as strings, so 2 reads as "2"; empty, null and malformed text
		// each give an empty map.
		Map<String, String> map = ConfigParser.parseParams("{\"zip\":\"http://h/d.zip\",\"version\":2}");
		assertEquals("http://h/d.zip", map.get("zip"));
		assertEquals("2", map.get("version"));
		assertTrue(ConfigParser.parseParams("").isEmpty());
		assertTrue(ConfigParser.parseParams(null).isEmpty());
		assertTrue(ConfigParser.parseParams("{bad").isEmpty());

		// Of the four keys only admob and self come back: exe is a switch, and chartboost is not
		// kept as a banner entry. The string "-1" is read as the number -1.
		List banners = new AdControlParser().parseBannerList("{\"exe\":\"on\",\"admob\":50,\"chartboost\":5,\"self\":\"-1\"}");
		assertEquals(2, banners.size());
		assertEquals("admob", ((ItemInfo) banners.get(0)).name);
		assertEquals(50, ((ItemInfo) banners.get(0)).weight);
		assertEquals(-1, ((ItemInfo) banners.get(1)).weight);
		// Of set, chartboost and mq, only chartboost is kept in the game list.
		List games = new AdControlParser().parseGameList("{\"set\":\"1\",\"chartboost\":5,\"mq\":\"x\"}");
		assertEquals(1, games.size());
		assertEquals("chartboost", ((ItemInfo) games.get(0)).name);
		assertTrue(new AdControlParser().parseGameList("").isEmpty());
	}

	@Test
	public void currentBannerAdPicksByWeightAndFallsBack() {
		// inmobi's weight -1 keeps it out of bannerList, while admob's 0 keeps it in. The list is
		// ordered by weight, so mq (7) comes before admob (0) and is the pick.
		params("banner_ctrl", "{\"exe\":\"on\",\"admob\":0,\"inmobi\":-1,\"mq\":7}",
				"cn_b_ctrl", "{\"self\":5}");
		assertEquals("mq", app().currentBannerAd());
		assertEquals(2, Config.bannerList.size());
		assertEquals("mq", ((ItemInfo) Config.bannerList.get(0)).name);
		assertEquals("admob", ((ItemInfo) Config.bannerList.get(1)).name);

		Locale.setDefault(Locale.CHINA);
		// The helper is rebuilt after each locale change so that it sees the new locale.
		SharedHolder.helper = new MarketEnvironment();
		assertEquals("China without the Play Store takes cn_b_ctrl", "self", app().currentBannerAd());
		// bannerSwitch "0" sends China back to banner_ctrl, giving mq; "2" picks cn_b_ctrl's self
		// again.
		Config.bannerSwitch = "0";
		assertEquals("mq", app().currentBannerAd());
		Config.bannerSwitch = "2";
		assertEquals("self", app().currentBannerAd());
		Locale.setDefault(Locale.US);
		SharedHolder.helper = new MarketEnvironment();
		assertEquals("mq", app().currentBannerAd());

		// With exe as its only key, banner_ctrl has no entries, so the pick is an empty string
		// unless admobBannerFallback is set.
		params("banner_ctrl", "{\"exe\":\"on\"}");
		assertEquals("", app().currentBannerAd());
		Config.admobBannerFallback = true;
		assertEquals("admob", app().currentBannerAd());
	}

	@Test
	public void currentGameAdAddsIdDefaultsAndFallsBack() {
		// chartboost's -1 drops it even though ad_ids has chartboost ids. admob and mq are
		// appended after inmobi because ad_ids has admob_full and mq_full, giving inmobi, admob,
		// mq.
		params("ngs_ctrl", "{\"chartboost\":-1,\"inmobi\":4}",
				"ad_ids", "{\"admob_full\":\"f\",\"mq_full\":\"m\",\"chartboost\":\"a,b\"}");
		assertEquals("inmobi", app().currentGameAd());
		List names = new ArrayList();
		for (Object item : Config.gameAdList) {
			names.add(((ItemInfo) item).name);
		}
		assertEquals(Arrays.asList("inmobi", "admob", "mq"), names);

		params("ngs_ctrl", "{\"inmobi\":0}");
		assertEquals("inmobi", app().currentGameAd());
		params("ngs_ctrl", "");
		assertEquals("the kept list's first entry", "inmobi", app().currentGameAd());
		// With no kept list and no ids, the pick is self, or admob once admobGameAdFallback is on.
		Config.gameAdList = null;
		params("ad_ids", "");
		assertEquals("self", app().currentGameAd());
		Config.gameAdList = null;
		Config.admobGameAdFallback = true;
		assertEquals("admob", app().currentGameAd());

		// Game ads switched off give null whatever the lists hold.
		Config.gameAdsEnabled = false;
		assertNull(app().currentGameAd());
	}

	@Test
	public void splashAndPushPicksSkipInstalledAndOtherCountries() throws Exception {
		// Under the US locale only a and f stay: b is installed, c excludes en_US, d lists only
		// de_DE and fr_FR, and e is filtered out by the installed com.ex.b. f's lower-case 'en_us'
		// still matches. For push, b is installed and 'empty' is limited to de_DE, so only a and c
		// stay.
		installed("com.ex.b");
		loadData("{'splash':[{'pname':'com.ex.a','img':'http://h/img/a.png','weight':2},"
				+ "{'pname':'com.ex.b','img':'http://h/img/b.png','weight':3},"
				+ "{'pname':'com.ex.c','img':'http://h/img/c.png','weight':4,'excluded':'en_US'},"
				+ "{'pname':'com.ex.d','img':'http://h/img/d.png','weight':4,'countries':'de_DE,fr_FR'},"
				+ "{'pname':'com.ex.e','img':'http://h/img/e.png','weight':4,'filters':['com.ex.b']},"
				+ "{'pname':'com.ex.f','img':'http://h/img/f.png','weight':5,'countries':'en_us'}],"
				+ "'push':[{'pname':'com.ex.a','weight':1},{'pname':'com.ex.b','weight':9},{'pname':'empty','weight':2,'countries':'de_DE'},"
				+ "{'pname':'com.ex.c','weight':5}]}");
		assertEquals(2, app().splash.size());
		for (int i = 0; i < 2; i++) {
			// splash and splashItems are parallel lists, so entry i of one must match entry i of
			// the other.
			assertEquals(((ItemInfo) app().splashItems.get(i)).packageName, ((AdData) app().splash.get(i)).packageName);
		}
		List picked = new ArrayList();
		for (int i = 0; i < 40; i++) {
			AdData splash = app().currentSplash();
			if (!picked.contains(splash.packageName)) picked.add(splash.packageName);
		}
		assertTrue(picked.containsAll(Arrays.asList("com.ex.a", "com.ex.f")));

		List pushed = new ArrayList();
		for (int i = 0; i < 100; i++) {
			pushed.add(app().currentNotification().packageName);
		}
		assertTrue(pushed.containsAll(Arrays.asList("com.ex.a", "com.ex.c")));
		assertFalse(pushed.contains("com.ex.b"));
		assertEquals(2, app().push.size());
		for (int i = 0; i < 20; i++) {
			// Excluding c leaves a as the only candidate, so every one of the 20 picks is a;
			// excluding both gives null.
			assertEquals("com.ex.a", app().currentNotification(Arrays.asList("com.ex.c")).packageName);
		}
		assertNull(app().currentNotification(Arrays.asList("com.ex.a", "com.ex.c")));

		app().pushItems.clear();
		assertNull(app().currentNotification());
		// Two entries of weight 1 each check that the last entry in the list can also be drawn.
		loadData("{'splash':[{'pname':'com.ex.a','img':'http://h/img/a.png','weight':1},"
				+ "{'pname':'com.ex.f','img':'http://h/img/f.png','weight':1}]}");
		picked.clear();
		for (int i = 0; i < 40; i++) {
			AdData splash = app().currentSplash();
			if (!picked.contains(splash.packageName)) picked.add(splash.packageName);
		}
		assertEquals("the last entry of weight 1 comes up too", 2, picked.size());
		installed("com.ex.a");
		installed("com.ex.f");
		assertNull("every entry installed", app().currentSplash());
		app().splashItems.clear();
		assertNull(app().currentSplash());
	}

	@Test
	public void sortSplashPutsTagHitsFirstAndKeepsPairs() throws Exception {
		// gameTags is matched against each entry's tags without regard to case and after trimming.
		// b hits two tags and c hits one. The new weights fit weight × (hits + 1): b 3×3=9, c
		// 4×2=8, a stays 2. The entries are then sorted by weight, splash kept in step.
		loadData("{'splash':[{'pname':'com.ex.a','img':'http://h/a.png','tag':'racing','weight':2},"
				+ "{'pname':'com.ex.b','img':'http://h/b.png','tag':'puzzle, kids','weight':3},"
				+ "{'pname':'com.ex.c','img':'http://h/c.png','tag':'kids','weight':4}]}");
		Config.gameTags = new String[] { "Puzzle", "kids" };
		app().sortSplash();
		String[] order = { "com.ex.b", "com.ex.c", "com.ex.a" };
		int[] weights = { 9, 8, 2 };
		for (int i = 0; i < 3; i++) {
			ItemInfo item = (ItemInfo) app().splashItems.get(i);
			assertEquals(order[i], item.packageName);
			assertEquals(order[i], ((AdData) app().splash.get(i)).packageName);
			assertEquals(weights[i], item.weight);
		}
	}

	/**
	 * Registers the package with Robolectric's package manager so the app's installed-package
	 * checks see it.
	 */
	static void installed(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
