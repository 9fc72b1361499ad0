/*
 * Plain mutable record for one promoted app or splash entry. It orders by priority through
 * compareTo, so sorting a list of entries puts the lowest priority first.
 */
package ad.mediation;

public class AdData implements Comparable {
	public String[] okButtons;
	public String[] closeButtons;
	public String[] filters;
	public String[] tags;
	public String name = "Featured Game";
	public String title;

	public String description;
	public String imageUrl;
	public String action;
	public String packageName;
	public int duration;
	public int level;
	public int priority = 0;
	public String category;
	public String countries;
	public String excludedCountries;
	public int hitCount;

	/**
	 * Negative when this entry ranks first; e.g. priority 2 against 5 gives -3.
	 */
	public int comparePriority(AdData other) {
		return this.priority - other.priority;
	}

	@Override
	public int compareTo(Object object) {
		return this.comparePriority((AdData) object);
	}
}
