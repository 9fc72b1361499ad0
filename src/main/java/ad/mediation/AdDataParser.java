/*
 * Turns a JSON object string into one AdData splash entry. The constructor stores the text and a
 * blank entry, parse fills the entry's fields, and getSplash returns it, so parse must run before
 * the result means anything. The opt helpers read one key leniently: a null object, an absent key
 * or a failed conversion gives back the caller's default, so parse never throws.
 */
package ad.mediation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDataParser {
	private String json;
	private AdData splash;

	public AdDataParser(String json) {
		this.json = json;
		this.splash = new AdData();
	}

	/**
	 * The value is read as text and then parsed, so both 7 and "7" give 7, while "7.5" or "abc"
	 * fall back to defaultValue.
	 */
	public int optInt(JSONObject jo, String key, int defaultValue) {
		int result = defaultValue;
		if (jo != null && jo.has(key)) {
			String temp = null;
			try {
				temp = jo.get(key).toString().trim();
				result = Integer.parseInt(temp);
			} catch (JSONException jsoex) {
				jsoex.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	public AdData getSplash() {
		return splash;
	}

	public String optString(JSONObject jo, String key, String defaultValue) {
		String result = defaultValue;
		if (jo != null && jo.has(key)) {
			try {
				result = jo.get(key).toString().trim();
			} catch (JSONException jsoex) {
				jsoex.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	public void parse() {
		// If the text is not a JSON object, the constructor throws here and every field keeps its
		// initial value.
		try {
			JSONObject jsonObject = new JSONObject(this.json);
			if (jsonObject != null) {
				this.splash.imageUrl = optString(jsonObject, "img", "");
				this.splash.action = optString(jsonObject, "action", "");
				this.splash.packageName = optString(jsonObject, "pname", "");
				this.splash.duration = optInt(jsonObject, "duration", 5);
				this.splash.filters = optStringArray(jsonObject, "filters", new String[0]);
				this.splash.okButtons = optStringArray(jsonObject, "ok", new String[0]);
				this.splash.closeButtons = optStringArray(jsonObject, "close", new String[0]);
				// A missing tag yields a one-element array holding an empty string, not an empty
				// array; "a,b" gives two tags.
				this.splash.tags = optString(jsonObject, "tag", "").split(",");
				this.splash.name = optString(jsonObject, "name", "Featured Game");
			}
		} catch (JSONException jsoex) {
		} catch (Exception ex) {
		}
	}

	/**
	 * result is replaced only after the whole loop finishes. A key that does not hold an array, or
	 * a failure partway through, therefore returns the defaults and never a partial list.
	 */
	public String[] optStringArray(JSONObject jo, String key, String[] defaultValues) {
		String[] result = defaultValues;
		if (jo != null && jo.has(key)) {
			try {
				JSONArray jsonArray = jo.getJSONArray(key);
				List tempList = new ArrayList();
				for (int i = 0, s = jsonArray.length(); i < s; i++) {
					tempList.add(String.valueOf(jsonArray.getString(i)));
				}
				result = (String[]) tempList.toArray(new String[0]);
			} catch (JSONException jsoex) {
				jsoex.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}
}
