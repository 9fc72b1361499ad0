/*
 * Keeps the app-wide ad and promotion state: paired lists of weighted splash and push entries,
 * plus network choices and ids stored in static Config fields, all built from online parameters
 * read through UMGameAgent and parsed by ConfigParser or AdControlParser. onCreate stores the
 * singleton, creates the preferences, may load cached local files through initItems, and then
 * registers a listener for fresh online parameters. The selection methods first prune entries
 * whose package is installed or whose country rules exclude the current locale, then draw one
 * entry at random in proportion to its weight. Downloads and file loading run as Runnables on a
 * five-thread pool through submit, and onTerminate shuts that pool down.
 */
package com.dorvalia.one;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.analytics.game.UMGameAgent;

import ad.mediation.AdControlParser;
import ad.mediation.AdData;
import ad.mediation.AdUtils;
import ad.mediation.AppPrefs;
import ad.mediation.Config;
import ad.mediation.ConfigParser;
import ad.mediation.GameLoader;
import ad.mediation.ItemComparator;
import ad.mediation.ItemInfo;
import ad.mediation.MarketEnvironment;
import ad.mediation.OnlineConfigListener;
import ad.mediation.PushInfo;
import ad.mediation.ResourceDownloader;
import ad.mediation.SdkLogger;
import ad.mediation.SplashComparator;
import ad.mediation.ZipDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseApplication extends Application {
	
	/**
	 * Backs submit. Five workers run zip, resource and loader tasks concurrently, so those tasks
	 * can finish in any order relative to each other.
	 */
	private ExecutorService executors = Executors.newFixedThreadPool(5);
	
	/**
	 * Assigned in onCreate, so getInstance returns null before the application has been created.
	 */
	private static BaseApplication app;
	
	/**
	 * Created in onCreate. getConfiguration, initItems, deleteZip and initLocalFiles dereference
	 * it, so they must not run before onCreate.
	 */
	protected AppPrefs configuration;
	
	/**
	 * Gate for deleteZip: while false, that method returns without touching any file.
	 */
	public boolean delete = false;
	
	/**
	 * Weights, tags and country rules for splash entries. currentSplash and sortSplash use one
	 * index for both this list and splash, so the two must pair entry for entry. The synchronized
	 * wrapper makes single calls atomic, but iteration still needs the explicit synchronized
	 * blocks used below.
	 */
	public List splashItems = Collections.synchronizedList(new ArrayList());
	
	/**
	 * AdData entries handed to callers. Each one sits at the same position as its ItemInfo in
	 * splashItems.
	 */
	public List splash = Collections.synchronizedList(new ArrayList());
	
	/**
	 * Weights and country rules for push entries. currentNotification draws an index from these
	 * weights and reads push at that same index.
	 */
	public List pushItems = Collections.synchronizedList(new ArrayList());
	
	/**
	 * PushInfo entries returned by currentNotification, positioned to match pushItems.
	 */
	public List push = Collections.synchronizedList(new ArrayList());
	
	public List gameItems = Collections.synchronizedList(new ArrayList());
	
	/**
	 * Config flags are static, so they outlive any single instance in the process. Resetting them
	 * here marks data loading, analytics init and banner layout as not done for each new
	 * Application.
	 */
	public BaseApplication() {
		super();
		Config.dataLoaded = false;
		Config.umengInited = false;
		Config.bannerLayoutBuilt = false;
	}
	
	/**
	 * Type 0 prunes the splash lists and type 1 prunes the push lists; any other value does
	 * nothing. An entry is removed when getPackageInfo succeeds, meaning its package is already
	 * installed. When the lookup throws, the exception is swallowed and the entry is kept.
	 */
	public final void filterInstallPackages(int type) {
		if (type == 0) {
			synchronized (splashItems) {
				Iterator iterator = splashItems.iterator();
				do {
					if (!iterator.hasNext())
						break;
					ItemInfo itemInfo = (ItemInfo) iterator.next();
					try {
						// Succeeds only for an installed package. For a missing package the throw
						// skips the removal on the next line.
						getPackageManager().getPackageInfo(itemInfo.packageName, 0);
						iterator.remove();
					} catch (Exception e) {
					}
				} while (true);
			}
			// splash is pruned by its own packageName, separately from splashItems. Pairing by
			// position survives only if entries at matching positions name the same package.
			synchronized (splash) {
				Iterator iterator = splash.iterator();
				do {
					if (!iterator.hasNext())
						break;
					AdData adData = (AdData) iterator.next();
					try {
						getPackageManager().getPackageInfo(adData.packageName, 0);
						iterator.remove();
					} catch (Exception e) {
					}
				} while (true);
			}
			// Locks are taken in splashItems-then-splash order. Any other code that holds both
			// locks must use the same order to avoid deadlock.
			synchronized (splashItems) {
				synchronized (splash) {
					Iterator splashIterator = splash.iterator();
					Iterator itemIterator = splashItems.iterator();
					// Walks both lists in step and stops at the end of the shorter one. Extra
					// entries in the longer list are never filter-checked.
					while (splashIterator.hasNext() && itemIterator.hasNext()) {
						AdData adData = (AdData) splashIterator.next();
						itemIterator.next();
						if (adData.filters != null) {
							int i = 0;
							do {
								if (i >= adData.filters.length)
								{
									break;
								}
								if (!TextUtils.isEmpty(adData.filters[i]))
								{
									String s = adData.filters[i];
									try {
										// throws when the package is not installed
										getPackageManager().getInstallerPackageName(s);
										splashIterator.remove();
										itemIterator.remove();
										// Once the pair is removed, stop checking its filters.
										// Calling remove again on the same iterators would throw
										// IllegalStateException.
										break;
									} catch (Exception e) {
									}
								}
								i++;
							} while (true);
						}
					}
				}
			}
		} else if (type == 1) {
			synchronized (pushItems) {
				Iterator iterator = pushItems.iterator();
				do {
					if (!iterator.hasNext())
						break;
					ItemInfo itemInfo = (ItemInfo) iterator.next();
					try {
						getPackageManager().getPackageInfo(itemInfo.packageName, 0);
						iterator.remove();
					} catch (Exception e) {
					}
				} while (true);
			}
			synchronized (push) {
				Iterator iterator = push.iterator();
				do {
					if (!iterator.hasNext())
						break;
					PushInfo pushInfo = (PushInfo) iterator.next();
					try {
						getPackageManager().getPackageInfo(pushInfo.packageName, 0);
						iterator.remove();
					} catch (Exception e) {
					}
				} while (true);
			}
		}
	}
	
	/**
	 * Builds copies of pushItems and push without entries whose packageName appears in list, which
	 * holds Strings, then draws from the copies by weight. The index chosen from tempPushItems is
	 * read from tempPush, so the pick is correct only if both filters dropped the same positions.
	 * It returns null when nothing is drawn or when the drawn entry's packageName is "empty".
	 */
	private PushInfo filterNotPushPackages(List list) {
		List tempPushItems = new ArrayList();
		ItemInfo itemInfo;
		boolean found;
		for (Iterator iterator = pushItems.iterator(); iterator.hasNext(); )
		{
			itemInfo = (ItemInfo) iterator.next();
			Iterator listIterator = list.iterator();
			found = false;
			do {
				if (!listIterator.hasNext())
					break;
				String s = (String) listIterator.next();
				// A null packageName never matches, so such items always survive this filter.
				if (itemInfo.packageName != null && itemInfo.packageName.equals(s))
				{
					found = true;
				}
			} while (true);
			if (!found)
			{
				tempPushItems.add(itemInfo);
			}
		}
		List tempPush = new ArrayList();
		PushInfo pushInfo;
		boolean pushFound;
		for (Iterator pushIterator = push.iterator(); pushIterator.hasNext(); )
		{
			pushInfo = (PushInfo) pushIterator.next();
			Iterator listIterator = list.iterator();
			pushFound = false;
			do {
				if (!listIterator.hasNext())
				{
					break;
				}
				String s = (String) listIterator.next();
				if (pushInfo.packageName != null && pushInfo.packageName.equals(s))
				{
					pushFound = true;
				}
			} while (true);
			if (!pushFound)
			{
				tempPush.add(pushInfo);
			}
		}

		int total = 0;
		for (int i = 0; i < tempPushItems.size(); i++) {
			int weight = ((ItemInfo)tempPushItems.get(i)).weight;
			total += weight;
		}

		// Example: weights 1 and 3 give a total of 4, and ran 0.6 gives range 2.4. The running sum
		// 1 falls short, and 4 reaches it, so index is 1. With a total of 0 the first item already
		// meets sum >= 0 and is picked.
		double ran = new Random().nextDouble();
		double range = total * ran;
		// Stays -1 when tempPushItems is empty, and the bounds check below then returns null.
		int index = -1;
		double sum = 0;
		Iterator iterator = tempPushItems.iterator();
		while  (iterator.hasNext())
		{
			++index;
			ItemInfo item = (ItemInfo)iterator.next();
			int weight = item.weight;
			sum += weight;
			if (sum >= range)
			{
				break;
			}
		}
		PushInfo pushItem = null;
		if (index >= 0 && index < tempPush.size()) {
			pushItem = (PushInfo) tempPush.get(index);
			if ("empty".equals(pushItem.packageName))
			{
				pushItem = null;
			}
		}

		return pushItem;
	}
	
	public static BaseApplication getInstance() {
		return app;
	}
	
	/**
	 * Starts from the "en_server" params. The "cn_server" params replace them only when the
	 * default locale is exactly Locale.CHINA (zh_CN) and their use_gp is "true", "on" or "1". It
	 * returns that map's "version", or null when the chosen map is null or lacks the key.
	 */
	public final String getNewZipVersion() {
		Map map = ConfigParser.parseParams(UMGameAgent.getConfigParams(this, "en_server"));
		if (Locale.CHINA.equals(Locale.getDefault())) {
			Map cnMap = ConfigParser.parseParams(UMGameAgent.getConfigParams(this, "cn_server"));
			String s = (String) cnMap.get("use_gp");
			if (s != null
					&& ("true".equals(s) || "on".equals(s) || "1".equals(s)))
			{
				map = cnMap;
			}
		}
		if (map != null)
		{
			return (String) map.get("version");
		} else {
			return null;
		}
	}
	
	/**
	 * Counts case-insensitive matches between trimmed tags over every pair, so a tag repeated in
	 * either array counts more than once. Example: tags {a, B} and itemTags {b, c} give 1. Any
	 * exception, such as a null array or element, resets the count to 0.
	 */
	private int hit(String tags[], String itemTags[]) {
		int i;
		i = 0;
		try {
			for (int imax = 0; imax < tags.length; imax++)
			{
				String s = tags[imax].trim();
				for (int j = 0; j < itemTags.length; j++) {
					String tag = itemTags[j].trim();
					if (s.equalsIgnoreCase(tag)) {
						i++;
					}
				}
			}
		} catch (Exception e) {
			i = 0;
		}
		return i;
	}
	
	/**
	 * A stored version of "0.0" means no data zip is recorded yet, so flag stays true and local
	 * files are not loaded. Local files load only when the server reports no version or the same version
	 * as the stored one.
	 */
	private void initItems() {
		boolean flag = true;
		String s = getConfiguration().getVersion();
		if (!"0.0".equals(s)) {
			String newVersion = getNewZipVersion();
			if (newVersion == null || s.equals(newVersion))
				flag = false;
		}
		// Loading local files is delegated to GameApplication. When the application context is any
		// other class, this step is skipped.
		if (!flag && getApplicationContext() instanceof GameApplication) {
			GameApplication gameApplication = (GameApplication) getApplicationContext();
			gameApplication.initLocalFiles();
		}
	}
	
	/**
	 * Chooses the server params by the same use_gp rule as getNewZipVersion, but tests the locale
	 * through MarketEnvironment.isChinaLocale instead of equality with Locale.CHINA. With an empty
	 * or missing "zip" URL nothing is downloaded, and ad settings are read from the online params
	 * at once. Otherwise a ZipDownloader for that URL and version is queued on the pool.
	 */
	public void autoDownZip() {
		Map map = ConfigParser.parseParams(UMGameAgent.getConfigParams(this, "en_server"));
		Map serverMap;
		if (MarketEnvironment.getInstance().isChinaLocale()) {
			serverMap = ConfigParser.parseParams(UMGameAgent.getConfigParams(this, "cn_server"));
			String s = (String) serverMap.get("use_gp");
			if (!(s != null && ("true".equals(s)
					|| "on".equals(s) || "1".equals(s)))) {
				serverMap = map;
			}
		} else {
			serverMap = map;
		}
		if (serverMap != null) {
			String zipUrl = (String) serverMap.get("zip");
			String version = (String) serverMap.get("version");
			if (TextUtils.isEmpty(zipUrl))
			{
				// getInstance is this same object once onCreate has run.
				readAdSettings(getInstance());
			} else {
				submit(new ZipDownloader(this, zipUrl, version));
			}
		}
	}
	
	/**
	 * bannerSwitch "0" always uses banner_ctrl. "2" picks by locale alone. Any other value uses
	 * cn_b_ctrl only for a China locale without the Play Store.
	 */
	public String currentBannerAd() {
		List list;
		if (Config.bannerSwitch.equalsIgnoreCase("0")) {
			AdControlParser controlParser = new AdControlParser();
			list = controlParser.parseBannerList(UMGameAgent.getConfigParams(this, "banner_ctrl"));
			SdkLogger.log("bE", "setting:");
		} else if (Config.bannerSwitch.equalsIgnoreCase("2")) {
			if (MarketEnvironment.getInstance().isChinaLocale()) {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseBannerList(UMGameAgent.getConfigParams(this, "cn_b_ctrl"));
				SdkLogger.log("bC", "setting:");
			} else {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseBannerList(UMGameAgent.getConfigParams(this, "banner_ctrl"));
				SdkLogger.log("bE", "setting:");
			}
		} else {
			if (!MarketEnvironment.getInstance().isPlayStoreInstalled() 
					&& MarketEnvironment.getInstance().isChinaLocale()) {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseBannerList(UMGameAgent.getConfigParams(this, "cn_b_ctrl"));
				SdkLogger.log("bC", "setting:");
			} else {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseBannerList(UMGameAgent.getConfigParams(this, "banner_ctrl"));
				SdkLogger.log("bE", "setting:");
			}
		}
		// A null parse returns null and leaves Config.bannerList from the last call. Past this
		// point the list is rebuilt on every call.
		if (list == null)
		{
			return null;
		}

		// Config.bannerList is replaced rather than cleared, so a reader holding the old list
		// keeps seeing the old entries.
		Config.bannerList = new ArrayList();
		ItemInfo item;
		// insert by descending weight
		for (int i = 0; i < list.size(); i++) {
			if (Config.bannerList.size() != 0) {
				// j records the size before the scan. If the size is unchanged, no strictly
				// lighter entry was found and the item goes to the end. Equal weights stay in
				// arrival order, so weights 2, 5, 2 sort to 5, 2, 2.
				int j = Config.bannerList.size();
				for (int k = 0; k < Config.bannerList.size(); k++) {
					if (((ItemInfo) list.get(i)).weight > ((ItemInfo) Config.bannerList
							.get(k)).weight) {
						Config.bannerList.add(k, list.get(i));
						break;
					}
				}
				if (j == Config.bannerList.size())
				{
					Config.bannerList.add(list.get(i));
				}
			} else {
				Config.bannerList.add(list.get(i));
			}
		}
		int j;
		// Drops entries with weight -1. The j-- re-checks the element that shifted into the freed
		// slot.
		for (j = 0; j < Config.bannerList.size(); j++) {
			if (((ItemInfo) Config.bannerList.get(j)).weight == -1) {
				Config.bannerList.remove(j);
				j--;
			}
		}
		for (j = 0; j < Config.bannerList.size(); j++) {
			// Drops names AdUtils does not support, again stepping back after each removal.
			if (!AdUtils.isAdSupported(((ItemInfo) Config.bannerList.get(j)).name)) {
				Config.bannerList.remove(j);
				j--;
			}
		}
		String s = "";
		if (list != null && list.size() > 0) {
			// The draw runs over the parsed list, not bannerList, so the pruning above does not
			// limit it. Only positive weights add to total, while the running sum adds every
			// weight. Example: weights 3, -1, 2 give total 5; ran 0.5 gives limit 2.5, and the
			// first entry's sum of 3 reaches it.
			double total = 0;
			for (int i = 0; i < list.size(); i++) {
				if (((ItemInfo) list.get(i)).weight > 0) {
					total += ((ItemInfo) list.get(i)).weight;
				}
			}
			Random random = new Random();
			double ran = random.nextDouble();
			double limit = total * ran;
			double sum = 0;
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				item = (ItemInfo) iterator.next();
				sum += item.weight;
				if (sum >= limit) {
					s = item.name;
					break;
				}
			}
		} else {
			s = "";
		}
		// With no pick, the heaviest supported entry is used. With an empty sorted list, "admob"
		// is used only when admobBannerFallback is set; otherwise "" is returned.
		if (TextUtils.isEmpty(s)) {
			if (Config.bannerList == null || Config.bannerList.size() == 0) {
				if (Config.admobBannerFallback) {
					s = "admob";
				} else {
					return s;
				}
			} else {
				s = ((ItemInfo) Config.bannerList.get(0)).name;
			}
		}
		return s;
	}
	
	/**
	 * Returns null unless gameAdsEnabled is set. The same switch rules as currentBannerAd apply,
	 * using gameAdSwitch and the ngs_ctrl keys.
	 */
	public String currentGameAd() {
		List list;
		if (Config.gameAdSwitch.equalsIgnoreCase("0")) {
			AdControlParser controlParser = new AdControlParser();
			list = controlParser.parseGameList(UMGameAgent.getConfigParams(this, "ngs_ctrl"));
			SdkLogger.log("nE", "setting:");
		} else if (Config.gameAdSwitch.equalsIgnoreCase("2")) {
			if (MarketEnvironment.getInstance().isChinaLocale()) {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseGameList(UMGameAgent.getConfigParams(this, "cn_ngs_ctrl"));
				SdkLogger.log("nC", "setting:");
			} else {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseGameList(UMGameAgent.getConfigParams(this, "ngs_ctrl"));
				SdkLogger.log("nE", "setting:");
			}
		} else {
			if (!MarketEnvironment.getInstance().isPlayStoreInstalled() 
					&& MarketEnvironment.getInstance().isChinaLocale()) {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseGameList(UMGameAgent.getConfigParams(this, "cn_ngs_ctrl"));
				SdkLogger.log("nC", "setting:");
			} else {
				AdControlParser controlParser = new AdControlParser();
				list = controlParser.parseGameList(UMGameAgent.getConfigParams(this, "ngs_ctrl"));
				SdkLogger.log("nE", "setting:");
			}

		}
		String s = "";
		// With gameAdsEnabled off, no list is built and the method returns null. The control list
		// above is parsed and logged in either case.
		if (Config.gameAdsEnabled)
		{
			// gameAdList is built once and reused on later calls; only the removal passes below run
			// every time.
			if (Config.gameAdList == null) {
				Config.gameAdList = new ArrayList();
				ItemInfo pushItem;
				// insert by descending weight
				for (int i = 0; i < list.size(); i++) {
					if (Config.gameAdList.size() != 0) {
						int j = Config.gameAdList.size();
						for (int k = 0; k < Config.gameAdList.size(); k++) {
							if (((ItemInfo) list.get(i)).weight > ((ItemInfo) Config.gameAdList
									.get(k)).weight) {
								Config.gameAdList.add(k, list.get(i));
								break;
							}
						}
						if (j == Config.gameAdList.size()) {
							Config.gameAdList.add(list.get(i));
						}
					} else {
						Config.gameAdList.add(list.get(i));
					}
				}

				int i;
				// For each key in ad_ids with a non-empty value, a network with no entry yet is
				// appended by name. The name is the key without its "_full" suffix, for example
				// "mq_full" adds "mq". The entry goes after the sorted entries, and its weight is
				// not set here.
				Map adIds = ConfigParser.parseParams(UMGameAgent.getConfigParams(this, "ad_ids"));
				if (adIds != null && adIds.size() > 0) {
					if (!TextUtils.isEmpty((CharSequence) adIds.get("admob_full"))) {
						i = 0;
						pushItem = null;
						// i becomes 1 when any entry has the name. The loop does not break, so it
						// scans the whole list.
						for (Iterator iterator = Config.gameAdList.iterator(); iterator.hasNext();) {
							pushItem = (ItemInfo) iterator.next();
							i = pushItem.name.equalsIgnoreCase("admob") ? 1 : i;
						}
						if (i == 0) {
							pushItem = new ItemInfo();
							pushItem.name = "admob";
							Config.gameAdList.add(pushItem);
						}
					}
					if (!TextUtils.isEmpty((CharSequence) adIds.get("inmobi_full"))) {
						i = 0;
						pushItem = null;
						for (Iterator iterator = Config.gameAdList.iterator(); iterator.hasNext();) {
							pushItem = (ItemInfo) iterator.next();
							i = pushItem.name.equalsIgnoreCase("inmobi") ? 1 : i;
						}
						if (i == 0) {
							pushItem = new ItemInfo();
							pushItem.name = "inmobi";
							Config.gameAdList.add(pushItem);
						}
					}
					if (!TextUtils.isEmpty((CharSequence) adIds.get("chartboost"))) {
						i = 0;
						pushItem = null;
						for (Iterator iterator = Config.gameAdList.iterator(); iterator.hasNext();) {
							pushItem = (ItemInfo) iterator.next();
							i = pushItem.name.equalsIgnoreCase("chartboost") ? 1 : i;
						}
						if (i == 0) {
							pushItem = new ItemInfo();
							pushItem.name = "chartboost";
							Config.gameAdList.add(pushItem);
						}
					}
					if (!TextUtils.isEmpty((CharSequence) adIds.get("mq_full"))) {
						i = 0;
						pushItem = null;
						for (Iterator iterator = Config.gameAdList.iterator(); iterator.hasNext();) {
							pushItem = (ItemInfo) iterator.next();
							i = pushItem.name.equalsIgnoreCase("mq") ? 1 : i;
						}
						if (i == 0) {
							pushItem = new ItemInfo();
							pushItem.name = "mq";
							Config.gameAdList.add(pushItem);
						}
					}
				}
			}
			// These removals run on every call, even when gameAdList is the cached list from an
			// earlier call.
			for (int i = 0; i < Config.gameAdList.size(); i++) {
				if (((ItemInfo) Config.gameAdList.get(i)).weight == -1) {
					Config.gameAdList.remove(i);
					i--;
				}
			}
			for (int i = 0; i < Config.gameAdList.size(); i++) {
				ItemInfo info = (ItemInfo) Config.gameAdList.get(i);
				if (!AdUtils.isAdSupported(info.name)) {
					Config.gameAdList.remove(i);
					i--;
				}
			}

			// The draw works like the one in currentBannerAd. It uses the freshly parsed list, so
			// entries pruned from gameAdList can still be drawn.
			if (list != null && list.size() > 0) {
				double total = 0;
				for (int i = 0; i < list.size(); i++) {
					if (((ItemInfo) list.get(i)).weight > 0) {
						total += ((ItemInfo) list.get(i)).weight;
					}
				}
				Random random = new Random();
				double ran = random.nextDouble();
				double limit = total * ran;
				double sum = 0;
				ItemInfo pushItem;
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					pushItem = (ItemInfo) iterator.next();
					sum += pushItem.weight;
					if (sum >= limit) {
						s = pushItem.name;
						break;
					}
				}
			} else {
				s = "";
			}
			// Fallback order: first entry of gameAdList, then "admob" when admobGameAdFallback is
			// set, else "self".
			if (TextUtils.isEmpty(s))
			{
				if (Config.gameAdList != null && Config.gameAdList.size() != 0) {
					s = ((ItemInfo) Config.gameAdList.get(0)).name;
				} else {
					if (Config.admobGameAdFallback) {
						s = "admob";
					} else {
						s = "self";
					}
				}
			}
		}
		else
		{
			return null;
		}

		return s;
	}
	
	/**
	 * Returns null when pushItems is empty. Otherwise it prunes installed packages and
	 * locale-excluded entries from both push lists in place, so later calls see the smaller lists.
	 * It then draws an index by pushItems weight and returns push at that index.
	 */
	public PushInfo currentNotification() {
		if (pushItems == null || pushItems.size() <= 0)
		{
			return null;
		}
		
		filterInstallPackages(1);
		filterCountriesPush();

		// Example: weights 1, 1, 2 give a sum of 4. With ran 0.6 the range is 2.4, and the running
		// sums 1, 2, 4 first reach it at index 2.
		double sum = 0;
		for (int i = 0; i < pushItems.size(); i++) {
			sum += ((ItemInfo) pushItems.get(i)).weight;
		}
		double ran = new Random().nextDouble();
		double range = sum * ran;
		int index = -1;
		double runningSum = 0;
		Iterator iterator = pushItems.iterator();
		while  (iterator.hasNext())
		{
			++index;
			ItemInfo item = (ItemInfo)iterator.next();
			int weight = item.weight;
			runningSum += weight;
			if (runningSum >= range)
			{
				break;
			}
		}

		PushInfo pushItem = null;
		// Index is -1 when pruning emptied pushItems, and the size check covers push being shorter
		// after pruning. A packageName of "empty" works as a no-pick entry and yields null.
		if (index >= 0 && index < push.size()) {
			pushItem = (PushInfo) push.get(index);
			if ("empty".equals(pushItem.packageName))
			{
				pushItem = null;
			}
		}
		return pushItem;
	}
	
	/**
	 * Applies the same pruning as currentNotification, then leaves out packages named in noPush, a
	 * List of String, before the weighted draw.
	 */
	public PushInfo currentNotification(List noPush) {
		if (pushItems == null || pushItems.size() <= 0)
		{
			return null;
		}

		filterInstallPackages(1);
		filterCountriesPush();

		PushInfo pushItem = filterNotPushPackages(noPush);
		return pushItem;
	}

	/**
	 * First drops installed packages. Their positions are found in splashItems and removed from
	 * both lists, so pairing by position holds only if the two lists were aligned beforehand. It
	 * then draws by the weights in splashItems.
	 */
	public AdData currentSplash() {
		if (splashItems == null || splashItems.size() <= 0)
		{
			return null;
		}
		int len = splashItems.size();
		List indexs = new ArrayList();
		for (int i = 0; i < len; i++) {
			String pkg = ((ItemInfo) splashItems.get(i)).packageName;
			ApplicationInfo applicationInfo = null;
			try {
				// getApplicationInfo throws for a package that is not installed. applicationInfo
				// then stays null, and the entry is kept.
				PackageManager manager = getApplicationContext()
						.getPackageManager();
				applicationInfo = manager.getApplicationInfo(pkg, 0);
			} catch (Exception e) {
			}
			if (applicationInfo != null)
			{
				indexs.add(Integer.valueOf(i));
			}
		}
		// remove from the end so earlier indexes stay valid
		for (int i = indexs.size() - 1; i >= 0; i--) {
			 int index = ((Integer) indexs.get(i)).intValue();
			 splashItems.remove(index);
			 splash.remove(index);
		}

		// count holds running totals. Example: weights 2, 3, 5 give 2, 5, 10. nextInt(10) + 1 values
		// 1–2 pick index 0, 3–5 pick index 1 and 6–10 pick index 2.
		len = splashItems.size();
		int[] count = new int[len];
		int sum = 0;
		for (int i = 0; i < len; i++) {
			int weight = ((ItemInfo) splashItems.get(i)).weight;
			sum += weight;
			count[i] = sum;
		}
		// every entry was filtered out, or none weighs anything
		if (sum <= 0)
		{
			return null;
		}
		Random random = new Random();

		// nextInt(sum) + 1 yields 1 to sum inclusive. nextInt needs sum > 0, which the check above
		// ensures.
		int nextNumber = random.nextInt(sum) + 1;
		for (int i = 0; i < len; i++) {
			// Index 0 is tested on its own because no count[-1] exists to bound its range from
			// below.
			if (i == 0) {
				if (nextNumber <= ((ItemInfo) splashItems.get(i)).weight)
				{
					return (AdData) splash.get(i);
				}
			}
			if ((i < len - 1) 
					&& (nextNumber > count[i]) 
					&& (nextNumber <= count[(i + 1)])) {
				return (AdData) splash.get(i + 1);
			}
		}
		// Reached only when no range matched, which the loop above rules out when all weights are
		// non-negative. A uniformly random entry is then used, and it is rejected for an "empty"
		// package or a null imageUrl.
		int nextInt = random.nextInt(len);
		AdData splash = (AdData) this.splash.get(nextInt);
		if ("empty".equals(splash.packageName))
		{
			return null;
		}
		if (splash.imageUrl != null)
		{
			return splash;	
		}

		return null;
	}
	
	/**
	 * Deletes each comma-separated name recorded by getDatazipFiles from the app's files
	 * directory. Nothing happens while delete is false. The recorded names themselves are left
	 * unchanged.
	 */
	public void deleteZip() {
		if (!delete)
		{
			return;
		}
		String zipFile = getConfiguration().getDatazipFiles();
		if (zipFile != null) {
			String[] files = zipFile.split(",");
			for (String zip : files) {
				try {
					File file = new File(getFilesDir(), zip);
					if (file.exists())
					{
						file.delete();
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * The cache path is BITMAPCACHE/img- followed by a hashCode. When a slash appears after index
	 * 0, only the text after the last slash is hashed; otherwise the whole string is. Example:
	 * "a/b.png" hashes "b.png", so two URLs ending in the same file name share one cache file,
	 * while "/b.png" hashes the whole string. A download is queued only when that file is absent.
	 */
	public void downloadResources(String str) {
		if (str == null || str.trim().length() == 0)
		{
			return;
		}
		String filePath = GameApplication.BITMAPCACHE
				+ File.separator + "img-" + str.hashCode();
		int i = str.lastIndexOf('/');
		String fileName;
		if (i > 0) {
			fileName = str.substring(i + 1);
			filePath = GameApplication.BITMAPCACHE + File.separator
					+ "img-" + fileName.hashCode();
		}
		File file = new File(filePath);
		if (!file.exists())
		{
			submit(new ResourceDownloader(this, filePath, str));
		}
	}
	
	/**
	 * A non-empty countries list keeps an entry only if one comma-separated value equals
	 * Locale.getDefault().toString(), such as "en_US", ignoring case. excludedCountries is read
	 * only when countries is empty, and it removes an entry on a match. Values are not trimmed, so
	 * "en_US, fr_FR" never matches fr_FR. The two lists are filtered independently, each by its
	 * own fields.
	 */
	public void filterCountriesPush() {
		boolean remove;
		synchronized (pushItems) {
			Iterator iterator = pushItems.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}

				ItemInfo itemInfo = (ItemInfo) iterator.next();
				remove = false;
				if (!TextUtils.isEmpty(itemInfo.countries)) {
					String s = itemInfo.countries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = true;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = false;
					}
				} else if (!TextUtils.isEmpty(itemInfo.excludedCountries)) {
					String s = itemInfo.excludedCountries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = false;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = true;
					}
				}
				if (remove) {
					iterator.remove();
				}
			} while (true);
		}
		synchronized (push) {
			Iterator iterator = push.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}

				PushInfo pushItem = (PushInfo) iterator.next();
				remove = false;
				if (!TextUtils.isEmpty(pushItem.countries)) {
					String s = pushItem.countries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = true;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = false;
					}
				} else if (!TextUtils.isEmpty(pushItem.excludedCountries)) {
					String s = pushItem.excludedCountries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = false;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = true;
					}
				}

				if (remove) {
					iterator.remove();
				}
			} while (true);
		}
	}
	
	/**
	 * Applies the same country rules as filterCountriesPush to splashItems and to splash, each by
	 * its own fields, so one list can lose an entry its partner keeps.
	 */
	public void filterCountriesSplash() {
		synchronized (splashItems) {
			Iterator iterator = splashItems.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}

				ItemInfo itemInfo = (ItemInfo) iterator.next();
				boolean remove = false;
				if (!TextUtils.isEmpty(itemInfo.countries)) {
					String s = itemInfo.countries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = true;
					for (String country : countries) {
						if (TextUtils.isEmpty(country) 
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = false;
					}
				} else if (!TextUtils.isEmpty(itemInfo.excludedCountries)) {
					String s = itemInfo.excludedCountries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = false;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = true;
					}
				}
				if (remove) {
					iterator.remove();
				}
			} while (true);
		}

		synchronized (splash) {
			Iterator iterator = splash.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				AdData splash = (AdData) iterator.next();
				boolean remove = false;
				if (!TextUtils.isEmpty(splash.countries)) {
					String s = splash.countries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = true;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = false;
					}
				} else if (!TextUtils.isEmpty(splash.excludedCountries)) {
					String s = splash.excludedCountries;
					String[] countries = s.split(",");
					String currentLocale = Locale.getDefault().toString();
					remove = false;
					for (String country : countries) {
						if (TextUtils.isEmpty(country)
								|| !country.equalsIgnoreCase(currentLocale)) {
							continue;
						}
						remove = true;
					}
				}
				if (remove) {
					iterator.remove();
				}
			} while (true);
		}
	}
	
	public AppPrefs getConfiguration() {
		return configuration;
	}
	
	/**
	 * Reads the file named s from the app's private files directory and joins its lines with no
	 * separator, so line breaks are dropped. It returns "" for an empty name or any read failure.
	 */
	public String getJsonString(String s) {
		if (TextUtils.isEmpty(s))
		{
			return "";
		}
		File file = getFileStreamPath(s);
		if (file != null) {
			Scanner scanner = null;
			try {
				scanner = new Scanner(file, "UTF-8");

				StringBuilder stringBuilder = new StringBuilder();
				while (scanner.hasNextLine()) {
					stringBuilder.append(scanner.nextLine());
				}

				String result = stringBuilder.toString();
				scanner.close();
				return result;
			} catch (Exception e) {
			}
		}
		return "";
	}
	
	/**
	 * Linear search of splash by exact packageName. The first match wins, and null is returned
	 * when nothing matches.
	 */
	public AdData getSplash(String s) {
		if (splash == null || splash.size() <= 0)
		{
			return null;
		}
		for (Iterator iterator = splash.iterator(); iterator.hasNext();) {
			AdData splash = (AdData) iterator.next();
			if (splash.packageName.equals(s))
			{
				return splash;
			}
		}

		return null;
	}
	
	/**
	 * If any recorded data zip is missing, every recorded zip is deleted and a fresh download
	 * starts through autoDownZip. If all are present, or none is recorded, config.json is loaded
	 * by a GameLoader on the pool.
	 */
	public void initLocalFiles() {
		String datazipFiles = getConfiguration().getDatazipFiles();
		boolean missing = false;
		if (datazipFiles != null) {
			String[] files = datazipFiles.split(",");

			for (String zip : files) {
				try {
					File zipFile = new File(getFilesDir(), zip);
					if (!zipFile.exists()) {
						missing = true;
					}
				} catch (Exception e) {
				}
			}
		}
		if (missing) {
			if (datazipFiles != null) {
				String[] files = datazipFiles.split(",");
				for (String zip : files) {
					try {
						File zipFile = new File(getFilesDir(), zip);
						if (zipFile.exists())
						{
							zipFile.delete();
						}
					} catch (Exception e) {
					}
				}
			}
			autoDownZip();
		} else {
			parseZipDir("config.json", false);
		}
	}
	
	/**
	 * Copies online parameters into static Config fields. Empty or missing keys leave the earlier
	 * values in place. It is synchronized on this, so two calls cannot interleave their writes.
	 */
	public synchronized void readAdSettings(Application app) {
		Map map = ConfigParser.parseParams(UMGameAgent.getConfigParams(app, "ad_ctrl"));
		if (map != null && map.size() > 0) {
			if (map.get("tag") != null) {
				String value = ((String) map.get("tag")).trim();
				// Tag values are not trimmed here, but hit trims each one before comparing, so
				// spaces after commas do not matter there.
				Config.gameTags = TextUtils.split(value, ",");
			}
			if (map.get("ad_delay") != null) {
				String value = (String) map.get("ad_delay");
				try {
					// ad_delay is in seconds and stored in milliseconds, so "5" becomes 5000. A
					// non-numeric value keeps the previous delay.
					Config.bannerDelayMs = Integer.parseInt(value) * 1000;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		Map cnAdIds = ConfigParser.parseParams(UMGameAgent.getConfigParams(app, "cn_ad_ids"));
		if (cnAdIds == null || cnAdIds.size() <= 0) {
		} else {
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("admob"))) {
				Config.admobBannerId = (String) cnAdIds.get("admob");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("admob_full"))) {
				Config.admobInterstitialId = (String) cnAdIds.get("admob_full");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("inmobi"))) {
				Config.inmobiBannerId = (String) cnAdIds.get("inmobi");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("inmobi_full"))) {
				Config.inmobiInterstitialId = (String) cnAdIds.get("inmobi_full");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("chartboost"))) {
				Config.chartboostIds = ((String) cnAdIds.get("chartboost")).split(",");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("mq_appid"))) {
				Config.mqAppId = (String) cnAdIds.get("mq_appid");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("mq"))) {
				Config.mqBannerId = (String) cnAdIds.get("mq");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("mq_full"))) {
				Config.mqInterstitialId = (String) cnAdIds.get("mq_full");
			}
			if (!TextUtils.isEmpty((CharSequence) cnAdIds.get("vungle"))) {
				Config.vungleAppId = (String) cnAdIds.get("vungle");
			}
		}
		// ad_ids is applied after cn_ad_ids, so a non-empty key here overrides the value the same
		// key set from cn_ad_ids.
		Map adIds = ConfigParser.parseParams(UMGameAgent.getConfigParams(app, "ad_ids"));
		if (adIds == null || adIds.size() <= 0) {
		} else {
			if (!TextUtils.isEmpty((CharSequence) adIds.get("admob"))) {
				Config.admobBannerId = (String) adIds.get("admob");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("admob_full"))) {
				Config.admobInterstitialId = (String) adIds.get("admob_full");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("inmobi"))) {
				Config.inmobiBannerId = (String) adIds.get("inmobi");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("inmobi_full"))) {
				Config.inmobiInterstitialId = (String) adIds.get("inmobi_full");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("chartboost"))) {
				Config.chartboostIds = ((String) adIds.get("chartboost")).split(",");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("mq_appid"))) {
				Config.mqAppId = (String) adIds.get("mq_appid");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("mq"))) {
				Config.mqBannerId = (String) adIds.get("mq");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("mq_full"))) {
				Config.mqInterstitialId = (String) adIds.get("mq_full");
			}
			if (!TextUtils.isEmpty((CharSequence) adIds.get("vungle"))) {
				Config.vungleAppId = (String) adIds.get("vungle");
			}
		}
		Map opCtrl = ConfigParser.parseParams(UMGameAgent.getConfigParams(app, "op_ctrl"));
		if (opCtrl == null || opCtrl.size() <= 0) {
		} else {
			if (!TextUtils.isEmpty((CharSequence) opCtrl.get("mybanner"))) {
				Config.selfBannerSwitch = (String) opCtrl.get("mybanner");
			}
			if (!TextUtils.isEmpty((CharSequence) opCtrl.get("exit"))) {
				Config.exitSwitch = (String) opCtrl.get("exit");
			}
		}
		// The "set" values from cn_b_ctrl and cn_ngs_ctrl become bannerSwitch and gameAdSwitch,
		// which currentBannerAd and currentGameAd branch on.
		Map cnBCtrl = ConfigParser.parseParams(UMGameAgent.getConfigParams(app, "cn_b_ctrl"));
		if (cnBCtrl == null || cnBCtrl.size() <= 0) {
		} else {
			if (!TextUtils.isEmpty((CharSequence) cnBCtrl.get("set"))) {
				Config.bannerSwitch = (String) cnBCtrl.get("set");
			}
		}
		Map ngsCtrl = ConfigParser.parseParams(UMGameAgent.getConfigParams(app, "cn_ngs_ctrl"));
		if (ngsCtrl == null || ngsCtrl.size() <= 0) {
		} else {
			if (!TextUtils.isEmpty((CharSequence) ngsCtrl.get("set"))) {
				Config.gameAdSwitch = (String) ngsCtrl.get("set");
			}
		}
	}
	
	@Override
    public void onCreate() {
		super.onCreate();
		// app and configuration must be set before initItems, which reads the stored version
		// through getConfiguration and may reach getInstance through the download path.
		app = this;
		configuration = new AppPrefs(getApplicationContext());
		SdkLogger.logVersion();
		initItems();

		// The listener is registered after the local load has been started, so fresh online
		// parameters arrive after the cached state is in place.
		UMGameAgent.setOnlineConfigureListener(new OnlineConfigListener(this));
	}
	
	@Override
    public void onTerminate() {
		super.onTerminate();
		try {
			// shutdown lets queued tasks finish but refuses new ones. A later submit throws
			// RejectedExecutionException.
			executors.shutdown();
		} catch (Exception e) {
		}
	}
	
	public void parseZipDir(String s, boolean flag) {
		// Loading runs on the pool, so this returns before the file has been read.
		submit(new GameLoader(this, s));
	}
	
	/**
	 * Boosts splash weights by tag matches: weight becomes (hitCount + 1) * weight, and the old
	 * weight is kept in baseWeight. Example: weight 4 with 2 matching tags becomes 12. Each call
	 * scales the current weight and overwrites baseWeight with it. splash must be at least as long
	 * as splashItems, because it is read at the same index.
	 */
	public void sortSplash() {
		if (Config.gameTags == null || Config.gameTags.length <= 0) {
			return;
		}
		// hit() already counts every game tag, so each weight is scaled once.
		for (int k = 0; k < splashItems.size(); k++) {
			ItemInfo itemInfo = (ItemInfo) splashItems.get(k);
			itemInfo.hitCount = hit(Config.gameTags, itemInfo.tags);
			((AdData) splash.get(k)).hitCount = itemInfo.hitCount;
			itemInfo.baseWeight = itemInfo.weight;
			itemInfo.weight = (itemInfo.hitCount + 1) * itemInfo.weight;
		}

		// Each list is sorted with its own comparator, so the two stay paired by position only if
		// both comparators order entries the same way.
		Collections.sort(splashItems, new ItemComparator(this));
		Collections.sort(splash, new SplashComparator(this));
	}
	
	/**
	 * All background work goes through here. The Runnable runs on a pool thread, never on the
	 * caller's thread.
	 */
	public void submit(Runnable r) {
		executors.execute(r);
	}

}
