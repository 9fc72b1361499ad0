/*
 * Exit dialog that decides what to show from a mode string and then hands the result to
 * ExitDialog. Mode "0" gives the plain view and "2" tries the cached splash image. Any other mode
 * either tries the splash or goes straight to the app list. The splash path falls back to the app
 * list, which falls back to the plain view when it is empty. The splash entry and the app list are
 * static, so all instances share them.
 */
package ad.mediation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvalia.one.GameApplication;
import com.dorvalia.one.ads.dialog.listener.OnExitListener;
import com.dorvalia.one.ads.dialog.listener.OnMoreListener;
import com.dorvalia.one.ads.dialog.listener.OnNoListener;

import java.io.File;
import java.util.List;
import java.util.Random;

public class SplashDialog extends Dialog {

	private Context context;

	private String mode;

	private static AdData splash = null;

	private static List distinctApps = null;

	public static AdData getSplash() {
		return splash;
	}

	public static List getDistinctApps() {
		return distinctApps;
	}

	// 101: plain exit view, 102: app list, 103: cached splash image
	private int state = 101;

	private OnExitListener exitListener;

	private OnMoreListener moreListener;

	OnNoListener noListener;

	public SplashDialog(Context aMainActivityContext, String mode,
			OnExitListener exitListener, OnMoreListener moreGameListener,
			OnNoListener noListener) {
		super(aMainActivityContext, AdUtils.getStyleId(aMainActivityContext,
				"dialog_splash"));
		context = aMainActivityContext;
		this.exitListener = exitListener;
		moreListener = moreGameListener;
		this.mode = mode;
		this.noListener = noListener;
	}

	private void resetState() {
		state = 101;
	}

	private void loadApps() {
		if (distinctApps == null) {
			distinctApps = GameApplication.getInstance()
					.getDistinctAppDataList();
			// filter out installed ones
			for (int i = 0; i < distinctApps.size(); i++) {
				try {
					context.getPackageManager().getPackageInfo(
							((AppData) distinctApps.get(i)).packageName, 0);
					distinctApps.remove(i);
					i--;
				} catch (Exception exception) {
				}
			}
		}
		if (null != distinctApps && distinctApps.size() > 0) {
			state = 102;
		} else {
			resetState();
		}
	}

	private void loadSplash() {
		try {
			splash = GameApplication.getInstance().currentSplash();
		} catch (Exception exception) {
			splash = null;
		}
		String imgPath = null;

		// The cache name is "img-" plus the hash of the URL's last path segment, or of the whole
		// URL when there is no '/' past index 0.
		if (splash != null && splash.imageUrl != null) {
			imgPath = GameApplication.BITMAPCACHE + File.separator + "img-"
					+ splash.imageUrl.hashCode();
			int fileNameIndex = splash.imageUrl.lastIndexOf('/');
			if (fileNameIndex > 0) {
				imgPath = GameApplication.BITMAPCACHE
						+ File.separator
						+ "img-"
						+ splash.imageUrl.substring(fileNameIndex + 1)
								.hashCode();
			}
		}
		if (splash != null && (!TextUtils.isEmpty(imgPath))
				&& new File(imgPath).exists()) {
			// description is overwritten with the cached file path, on the shared static entry.
			splash.description = imgPath;
			state = 103;
		} else {
			loadApps();
		}
	}

	@Override
	public void onBackPressed() {
		noListener.onCancelEvent();
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mode.equalsIgnoreCase("0")) {
			resetState();
		} else if (mode.equalsIgnoreCase("2")) {
			loadSplash();
		} else {
			int rnd = new Random().nextInt();
			// About two thirds of the draws take the splash path, since 4 of every 6 consecutive
			// integers are divisible by 2 or by 3.
			if (rnd % 2 == 0 || rnd % 3 == 0) {
				loadSplash();
			} else {
				loadApps();
			}
		}

		// The bridge makes the content view's cancel notify the caller's listener and then dismiss
		// this dialog.
		setContentView(new ExitDialog(context, state, exitListener,
				new NoListenerBridge(this), moreListener));
	}
}
