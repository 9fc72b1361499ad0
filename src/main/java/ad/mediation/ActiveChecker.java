/*
 * Hands a status string to SdkLogger, paired with the label "status:".
 */
package ad.mediation;

public class ActiveChecker {

	public static void setStatus(String status) {
		SdkLogger.log(status, "status:");
	}
}
