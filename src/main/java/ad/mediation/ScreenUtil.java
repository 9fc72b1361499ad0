package ad.mediation;

/**
 * DisplayInfo under the name the dialogs use.
 */
public class ScreenUtil extends DisplayInfo {
}
