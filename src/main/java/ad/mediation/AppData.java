package ad.mediation;

/**
 * A game of the data zip's list.
 */
public class AppData {
	public String packageName;
	public String title;
	public String description;
	public String imageUrl;
	public String url;
	/**
	 * This is the grouping for the more-games list; GameLoader defaults it to "Games".
	 */
	public String category;
}
