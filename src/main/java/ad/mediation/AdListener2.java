/*
 * Callback contract through which an AdObject reports receipt, failure or dismissal.
 */
package ad.mediation;

public interface AdListener2 {

	public void onDismissScreen(AdObject ad);

	public void onFailedToReceiveAd(AdObject ad);

	public void onReceiveAd(AdObject ad);
}
