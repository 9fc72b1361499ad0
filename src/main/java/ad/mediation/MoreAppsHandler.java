/*
 * Delivers MoreAppsListener's messages to the owner's listener on the handler's thread. With no
 * listener set every message is dropped, including 101, so loaded stays false and show does
 * nothing.
 */
package ad.mediation;

import android.os.Handler;
import android.os.Message;

class MoreAppsHandler extends Handler {
	
	final MoreAppsAd owner;

	MoreAppsHandler(MoreAppsAd owner) {
		super();
		this.owner = owner;
	}

	// 101: received, 102: failed, 103: dismissed
	public void handleMessage(Message message) {
		if (owner.listener == null)
			return;
		switch (message.what) {
		case 102:
			owner.listener.onFailedToReceiveAd(owner);
			SdkLogger.log("G7_I_FD", "mediation:");
			return;
		case 101:
			owner.loaded = true;
			owner.listener.onReceiveAd(owner);
			SdkLogger.log("G7_I_RC", "mediation:");
			return;
		case 103:
			owner.listener.onDismissScreen(owner);
			SdkLogger.log("G7_I_DS", "mediation:");
			return;
		}
	}
}
