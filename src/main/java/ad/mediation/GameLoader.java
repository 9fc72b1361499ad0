/*
 * Refreshes the app's content lists from the data zip's config.json, and runs as a Runnable. It
 * first re-reads the ad settings. It then rebuilds the splash, push and games lists stored on the
 * BaseApplication, which are shared with the rest of the SDK. Installed and locale filters and the
 * splash sort are applied next, and image downloads are queued for the remaining splash and game
 * entries. Any exception stops parsing and is logged, but Config.dataLoaded is set either way.
 */
package ad.mediation;

import com.dorvalia.one.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the ad settings, then loads the data zip's config.json into the app's splash, push and
 * game lists, filters and sorts the splash entries, starts their image downloads and marks the
 * data loaded.
 */
public class GameLoader implements Runnable {
	final BaseApplication app;
	final String fileName;
	// reads the entries' fields with AdDataParser's helpers
	private final AdDataParser reader = new AdDataParser("");

	public GameLoader(BaseApplication app, String fileName) {
		this.app = app;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		app.readAdSettings(app);
		try {
			// A missing or malformed file throws here and goes straight to the catch, leaving the
			// lists untouched.
			JSONObject config = new JSONObject(app.getJsonString(fileName));
			// All five lists are cleared, so a reload replaces the earlier entries instead of
			// appending to them. A failure later on leaves only the entries read up to that point.
			app.splashItems.clear();
			app.splash.clear();
			app.pushItems.clear();
			app.push.clear();
			app.gameItems.clear();
			JSONArray array = config.optJSONArray("splash");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				AdDataParser parser = new AdDataParser(jo.toString());
				parser.parse();
				AdData splash = parser.getSplash();
				// splashItems and splash are filled in step, so index i of one pairs with index i
				// of the other. Tags go from the parsed splash into the weight entry, and locales
				// go the other way.
				ItemInfo itemInfo = weighted(jo);
				itemInfo.tags = splash.tags;
				splash.countries = itemInfo.countries;
				splash.excludedCountries = itemInfo.excludedCountries;
				app.splashItems.add(itemInfo);
				app.splash.add(splash);
			}
			array = config.optJSONArray("push");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				ItemInfo itemInfo = weighted(jo);
				PushInfo pushInfo = new PushInfo();
				pushInfo.packageName = itemInfo.packageName;
				pushInfo.countries = itemInfo.countries;
				pushInfo.excludedCountries = itemInfo.excludedCountries;
				app.pushItems.add(itemInfo);
				app.push.add(pushInfo);
			}
			array = config.optJSONArray("games");
			// Missing game fields become empty text, except category, which defaults to "Games".
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				AppData appData = new AppData();
				appData.packageName = reader.optString(jo, "pname", "");
				appData.title = reader.optString(jo, "title", "");
				appData.description = reader.optString(jo, "desc", "");
				appData.imageUrl = reader.optString(jo, "img", "");
				appData.url = reader.optString(jo, "url", "");
				appData.category = reader.optString(jo, "category", "Games");
				app.gameItems.add(appData);
			}
			// Filtering runs before sorting, so only the entries that remain are ordered and have
			// their images fetched.
			app.filterInstallPackages(0);
			app.filterCountriesSplash();
			app.sortSplash();
			for (int i = 0; i < app.splash.size(); i++) {
				// Each remaining splash entry gets its own download request for its image.
				app.downloadResources(((AdData) app.splash.get(i)).imageUrl);
			}
			for (int i = 0; i < app.gameItems.size(); i++) {
				app.downloadResources(((AppData) app.gameItems.get(i)).imageUrl);
			}
		} catch (Exception e) {
			SdkLogger.log("config failed: " + e, "data:");
		}
		// This sits outside the try, so the flag is set even when config.json could not be read.
		Config.dataLoaded = true;
	}

	/** The package, weight and locales of a splash or push entry. */
	private ItemInfo weighted(JSONObject jo) {
		ItemInfo itemInfo = new ItemInfo();
		itemInfo.packageName = reader.optString(jo, "pname", "");
		// A missing weight defaults to 1, and missing package or locale fields become empty text.
		itemInfo.weight = reader.optInt(jo, "weight", 1);
		itemInfo.countries = reader.optString(jo, "countries", "");
		itemInfo.excludedCountries = reader.optString(jo, "excluded", "");
		return itemInfo;
	}
}
