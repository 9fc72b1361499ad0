package ad.mediation;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads an online parameter, a JSON object as text, into its top-level keys and their values as
 * text; empty or bad input gives an empty map.
 */
public class ConfigParser {

	public static Map<String, String> parseParams(String s) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		try {
			JSONObject json = new JSONObject(s);
			for (Iterator it = json.keys(); it.hasNext();) {
				String key = (String) it.next();
				// Nested objects and arrays come back as their JSON text, numbers as their digits.
				map.put(key, json.get(key).toString());
			}
		} catch (Exception e) {
			// A failure clears anything read, so callers get all keys or none.
			map.clear();
		}
		return map;
	}
}
