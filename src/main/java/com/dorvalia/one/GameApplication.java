package com.dorvalia.one;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ad.mediation.AppData;

/**
 * The Application a game declares: the image cache, and the data zip's games.
 */
public class GameApplication extends BaseApplication {

	/**
	 * Set in onCreate before super.onCreate, so it is already in place for whatever that call
	 * starts.
	 */
	public static String BITMAPCACHE;

	/** Cache file names of the images being fetched. */
	public static Map queueMap = new ConcurrentHashMap();

	public static GameApplication getInstance() {
		return (GameApplication) BaseApplication.getInstance();
	}

	@Override
	public void onCreate() {
		File cache = new File(getCacheDir(), "bitmapcache");
		cache.mkdirs();
		BITMAPCACHE = cache.getPath();
		super.onCreate();
	}

	/** The games, one per package, in a new list. */
	public List getDistinctAppDataList() {
		List list = new ArrayList();
		Set packages = new HashSet();
		// Iterates under the list's own lock. The first entry of each package is kept and later
		// duplicates are dropped.
		synchronized (gameItems) {
			for (Iterator it = gameItems.iterator(); it.hasNext();) {
				AppData appData = (AppData) it.next();
				if (packages.add(appData.packageName)) {
					list.add(appData);
				}
			}
		}
		return list;
	}

	/** Each category, in the data's order, with its games. */
	public Map getAppData() {
		Map map = new LinkedHashMap();
		synchronized (gameItems) {
			for (Iterator it = gameItems.iterator(); it.hasNext();) {
				AppData appData = (AppData) it.next();
				// A category's first appearance fixes its place in the LinkedHashMap. A null
				// category is a key like any other.
				List list = (List) map.get(appData.category);
				if (list == null) {
					list = new ArrayList();
					map.put(appData.category, list);
				}
				list.add(appData);
			}
		}
		return map;
	}

	public List<String> getAppCategoryList() {
		// A copy, so changes to the returned list leave the map alone.
		return new ArrayList(getAppData().keySet());
	}
}
