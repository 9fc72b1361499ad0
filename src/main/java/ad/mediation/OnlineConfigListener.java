/*
 * Handles online configuration as it arrives. If Config is initialized, it signals AdManager's
 * handler, then decides whether to fetch a new zip.
 */
package ad.mediation;

import com.dorvalia.one.BaseApplication;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class OnlineConfigListener implements UmengOnlineConfigureListener {

	final BaseApplication app;

	public OnlineConfigListener(BaseApplication app) {
		this.app = app;
	}

	@Override
	public void onDataReceived(JSONObject data) {
        if(Config.initialized) {
            AdManager.messageHandler.sendEmptyMessage(121);
        }
		final String version = app.getConfiguration().getVersion();
		app.delete = false;
		boolean isNewVersion = false;
		// A stored version of "0.0" always leads to a download. Otherwise a download happens only
		// when a different zip version is reported, which also sets app.delete.
		if (!"0.0".equals(version)) {
			final String newVersion = app.getNewZipVersion();
			if (newVersion == null || version.equals(newVersion)) {
				isNewVersion = false;
			} else {
				app.delete = true;
				isNewVersion = true;
			}
		} else {
			isNewVersion = true;
		}
		if (isNewVersion) {
			app.autoDownZip();
		}
	}

}
