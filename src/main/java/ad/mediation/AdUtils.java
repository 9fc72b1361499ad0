package ad.mediation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dorvalia.one.GameApplication;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdUtils {
	/**
	 * Decoded bitmaps by file name. Entries are never removed, and every access goes through the
	 * synchronized methods.
	 */
	private static final Map bitmaps = new HashMap();

	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	public static boolean isAdSupported(String name) {
		return ResourceUtil.isSdkAvailable(name);
	}

	/**
	 * The bitmap of a cached image by its file name in BITMAPCACHE, kept in memory once read; null
	 * when the file is missing or does not decode.
	 */
	public static synchronized Bitmap loadBitmap(String key) {
		Bitmap bitmap = (Bitmap) bitmaps.get(key);
		if (bitmap == null) {
			File file = new File(GameApplication.BITMAPCACHE, key);
			// A failed decode is not cached, so the next call reads the file again.
			bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
			if (bitmap != null) {
				bitmaps.put(key, bitmap);
			}
		}
		return bitmap;
	}

	public static synchronized void cacheBitmap(String key, Bitmap bitmap) {
		bitmaps.put(key, bitmap);
	}

	public static void openUrl(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// NEW_TASK lets a non-activity context, such as the application, start the viewer.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			SdkLogger.log("open failed: " + url, "skill:");
		}
	}

	/**
	 * Opens the app's store page by its package when the Play Store is there or no url is given,
	 * and the url otherwise.
	 */
	public static void openLink(Context context, String url, String packageName) {
		if (!TextUtils.isEmpty(packageName)
				&& (TextUtils.isEmpty(url) || MarketEnvironment.getInstance().isPlayStoreInstalled())) {
			url = "market://details?id=" + packageName;
		}
		openUrl(context, url);
	}

	public static void logEvent(Context context, String event) {
		UMGameAgent.onEvent(context, event);
	}

	/**
	 * n distinct values from min to max, both included, in random order; null when the range holds
	 * fewer than n.
	 */
	public static int[] pickRandomIndices(int min, int max, int n) {
		// Example: min 2, max 5, n 3 draws three of 2..5; n 5 returns null.
		if (max - min + 1 < n) {
			return null;
		}
		int[] values = new int[max - min + 1];
		for (int i = 0; i < values.length; i++) {
			values[i] = min + i;
		}
		Random random = new Random();
		int[] picked = new int[n];
		for (int i = 0; i < n; i++) {
			// This is a partial Fisher-Yates shuffle. j is drawn from the slots not yet taken, and
			// slot i's value moves to j so it can still be drawn later.
			int j = i + random.nextInt(values.length - i);
			picked[i] = values[j];
			values[j] = values[i];
		}
		return picked;
	}

	/**
	 * The self banner's entry: type 104 slides it up into place, any other type fades it in.
	 */
	public static Animation createAnimation(int duration, int type) {
		// The slide moves on the y axis from one of its own heights below its place up to 0.
		Animation animation = type == 104 ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0)
				: new AlphaAnimation(0, 1);
		animation.setDuration(duration);
		return animation;
	}
}
