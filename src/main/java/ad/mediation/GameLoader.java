package ad.mediation;

import com.dorvalia.one.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the data zip's config.json into the app's splash, push and game lists, filters and sorts
 * the splash entries, starts their image downloads and marks the data loaded.
 */
public class GameLoader implements Runnable {
	final BaseApplication app;
	final String fileName;

	public GameLoader(BaseApplication app, String fileName) {
		this.app = app;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		try {
			JSONObject config = new JSONObject(app.getJsonString(fileName));
			AdDataParser reader = new AdDataParser("");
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
				splash.countries = reader.optString(jo, "countries", "");
				splash.excludedCountries = reader.optString(jo, "excluded", "");
				ItemInfo itemInfo = new ItemInfo();
				itemInfo.packageName = splash.packageName;
				itemInfo.tags = splash.tags;
				itemInfo.weight = reader.optInt(jo, "weight", 1);
				itemInfo.countries = splash.countries;
				itemInfo.excludedCountries = splash.excludedCountries;
				app.splashItems.add(itemInfo);
				app.splash.add(splash);
			}
			array = config.optJSONArray("push");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				PushInfo pushInfo = new PushInfo();
				pushInfo.packageName = reader.optString(jo, "pname", "");
				pushInfo.countries = reader.optString(jo, "countries", "");
				pushInfo.excludedCountries = reader.optString(jo, "excluded", "");
				ItemInfo itemInfo = new ItemInfo();
				itemInfo.packageName = pushInfo.packageName;
				itemInfo.weight = reader.optInt(jo, "weight", 1);
				itemInfo.countries = pushInfo.countries;
				itemInfo.excludedCountries = pushInfo.excludedCountries;
				app.pushItems.add(itemInfo);
				app.push.add(pushInfo);
			}
			array = config.optJSONArray("games");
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
			app.filterInstallPackages(0);
			app.filterCountriesSplash();
			app.sortSplash();
			for (int i = 0; i < app.splash.size(); i++) {
				app.downloadResources(((AdData) app.splash.get(i)).imageUrl);
			}
			for (int i = 0; i < app.gameItems.size(); i++) {
				app.downloadResources(((AppData) app.gameItems.get(i)).imageUrl);
			}
		} catch (Exception e) {
			SdkLogger.log("config failed: " + e, "data:");
		}
		Config.dataLoaded = true;
	}
}
