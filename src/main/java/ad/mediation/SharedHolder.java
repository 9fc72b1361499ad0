/*
 * Holds one MarketEnvironment, created when this class is first used.
 */
package ad.mediation;

class SharedHolder {
	static MarketEnvironment helper = new MarketEnvironment();
}
