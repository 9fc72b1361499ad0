package ad.mediation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Turns a *_ctrl parameter into the networks it names, each with its weight; other keys such as
 * exe and set are not networks.
 */
public class AdControlParser {
	private static final List BANNERS = Arrays.asList("admob", "inmobi", "mq", "self");
	private static final List GAME_ADS = Arrays.asList("admob", "inmobi", "mq", "chartboost", "self");

	public List parseBannerList(String s) {
		return parse(s, BANNERS);
	}

	public List parseGameList(String s) {
		return parse(s, GAME_ADS);
	}

	/**
	 * Keeps only the keys found in the given network list, matched case-sensitively. A network
	 * whose weight is not an integer is left out instead of failing the list. Example:
	 * {"admob":"3","exe":"1","mq":"x"} gives admob with weight 3 only.
	 */
	private List parse(String s, List networks) {
		List list = new ArrayList();
		Map<String, String> map = ConfigParser.parseParams(s);
		for (String key : map.keySet()) {
			if (networks.contains(key)) {
				ItemInfo itemInfo = new ItemInfo();
				itemInfo.name = key;
				try {
					// trim lets a value such as " 3" parse.
					itemInfo.weight = Integer.parseInt(map.get(key).trim());
				} catch (Exception e) {
					continue;
				}
				list.add(itemInfo);
			}
		}
		return list;
	}
}
