package standin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/: no ad network is reached. A request
 * succeeds when its id is non-empty and fails when it is empty, with the answer posted to the main
 * thread as a real SDK's callbacks are; a shown ad is a plain dialog naming its network.
 */
public final class StandIn {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void answer(String id, Runnable loaded, Runnable failed) {
		MAIN.post(TextUtils.isEmpty(id) ? failed : loaded);
	}

	public static TextView box(Context context, String network) {
		TextView view = new TextView(context);
		view.setText(network + " banner");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xff3050a0);
		return view;
	}

	public static Dialog show(Context context, String network, final Runnable closed) {
		Dialog dialog = new Dialog(context);
		TextView text = new TextView(context);
		text.setText(network + " interstitial");
		dialog.setContentView(text);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed.run();
			}
		});
		dialog.show();
		return dialog;
	}
}
