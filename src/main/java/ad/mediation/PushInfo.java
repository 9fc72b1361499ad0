/*
 * Holds a push entry's package and its included and excluded locales, as GameLoader fills them.
 */
package ad.mediation;

public class PushInfo {
	public String packageName;
	public String countries;
	public String excludedCountries;
}
