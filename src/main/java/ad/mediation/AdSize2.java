/*
 * Banner width classes, in dp, that DisplayInfo picks from the screen width.
 */
package ad.mediation;

public enum AdSize2 {
	ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728
}
