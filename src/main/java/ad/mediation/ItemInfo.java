package ad.mediation;

/**
 * A weighted entry: an ad network of a *_ctrl parameter, or the weight of a splash or push entry.
 */
public class ItemInfo {
	public String name;
	/**
	 * weight is used in the weighted pick, and hitCount is what the splash order sorts on.
	 */
	public int weight;
	public int baseWeight;
	public int hitCount;
	public String packageName;
	public String[] tags;
	public String countries;
	public String excludedCountries;
}
