/*
 * Loadable ad unit that reports its outcome to the AdListener2 it was given.
 */
package ad.mediation;

public interface AdObject {

	public void load();

	public void setListener(AdListener2 adListener);
}
