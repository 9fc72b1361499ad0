package ad.mediation;

/**
 * A mirror of server_ctrl: its url, weight and optional locales.
 */
public class ServerEntry {
	public String url;
	public int weight;
	/**
	 * locale is optional, so readers must allow null.
	 */
	public String locale;
}
