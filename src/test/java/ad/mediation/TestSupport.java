package ad.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvalia.one.GameApplication;
import com.umeng.analytics.game.UMGameAgent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Shared steps of the tests: the process-wide state put back as a new process has it, online
 * parameters, the main looper, cached images and the data of config.json.
 */
class TestSupport {

	static GameApplication app() {
		return GameApplication.getInstance();
	}

	static void reset() throws Exception {
		// a delayed task of an earlier test would post into this one
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (java.util.Arrays.toString(thread.getStackTrace()).contains("ad.mediation.Delayed")) {
				thread.join();
			}
		}
		// A null token removes every pending callback and message.
		AdManager.messageHandler.removeCallbacksAndMessages(null);
		// Every switch goes back to "1", which is why tests set a switch again after reset().
		Config.bannerSwitch = Config.gameAdSwitch = Config.selfBannerSwitch = Config.exitSwitch = Config.launchSwitch = "1";
		Config.gameAdsEnabled = Config.selfInterstitialEnabled = true;
		Config.admobBannerFallback = Config.admobGameAdFallback = Config.initialized = false;
		Config.admobBannerId = Config.admobInterstitialId = Config.inmobiBannerId = Config.inmobiInterstitialId = null;
		Config.mqAppId = Config.mqBannerId = Config.mqInterstitialId = Config.vungleAppId = Config.splashEndDate = null;
		Config.chartboostIds = Config.gameTags = null;
		Config.bannerDelayMs = Config.gameAdCount = 0;
		Config.extraParams = new HashMap<Integer, String>();
		Config.bannerList = Config.gameAdList = null;
		AdManager.currentActivity = null;
		AdManager.adLayout = AdManager.secondaryLayout = AdManager.rootLayout = null;
		AdManager.bannerVisible = true;
		AdManager.adInitStarted = AdManager.exitDialogShown = false;
		AdManager.mediationIndex = AdManager.selfMediationIndex = 0;
		AdManager.admobInterstitial = null;
		AdManager.inmobiInterstitial = null;
		AdManager.mqInterstitial = null;
		AdManager.chartboostInterstitial = null;
		// Private static fields, so they are set through reflection.
		setStatic(AdManager.class, "currentAdNetwork", null);
		setStatic(SplashDialog.class, "distinctApps", null);
		setStatic(ServerResourceManager.class, "instance", null);
		setStatic(DisplayInfo.class, "isLowRes", false);
		SharedHolder.helper = new MarketEnvironment();
		com.vungle.sdk.VunglePub.init(null, null);
	}

	/**
	 * getDeclaredField finds only fields declared on type itself; the receiver is null because the
	 * field is static.
	 */
	static void setStatic(Class type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * Takes key, value pairs; an odd count throws on the last key. commit() writes before it
	 * returns.
	 */
	static void params(String... keysAndValues) {
		android.content.SharedPreferences.Editor editor = app().getSharedPreferences(UMGameAgent.PREFS,
				Context.MODE_PRIVATE).edit();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		editor.commit();
	}

	static Activity activity() {
		// DisplayInfo is initialised for each new activity, so a change of orientation is seen.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DisplayInfo.init(activity);
		return activity;
	}

	/** The first text of the dialog on screen, or null when none is showing. */
	static String shownText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView());
	}

	/**
	 * Depth-first search for the first non-empty text; null when there is none.
	 */
	static String text(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			return ((TextView) view).getText().toString();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = text(((ViewGroup) view).getChildAt(i));
			if (text != null) return text;
		}
		return null;
	}

	/** The views of the type under root, in drawing order. */
	static java.util.List<View> views(View root, Class type) {
		java.util.List<View> found = new java.util.ArrayList<View>();
		// The root itself is included when it matches.
		if (type.isInstance(root)) found.add(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			found.addAll(views(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	/** The data of the next activity the SDK started, such as a store page. */
	static String opened() {
		// getNextStartedActivity removes the intent it returns, so each call gives the next one,
		// or null.
		android.content.Intent intent = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background tasks post to the main thread for ms, running what they post. */
	static void run(long ms) throws Exception {
		// Wall-clock time: sleeps 20 ms and then drains the main looper, until ms have passed.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			idle();
		}
	}

	static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Gives up after 500 rounds of 20 ms (about 10 s) without failing; the caller asserts
		// afterwards.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	static File cacheFile(String url) {
		return new File(GameApplication.BITMAPCACHE, "img-" + url.substring(url.lastIndexOf('/') + 1).hashCode());
	}

	/** Puts a small image in the cache under the name the code gives the url's image. */
	static void cacheImage(String url) throws Exception {
		FileOutputStream out = new FileOutputStream(cacheFile(url));
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Writes config.json into the files folder and loads it as the data zip's loader does. */
	static void loadData(String json) throws Exception {
		FileOutputStream out = app().openFileOutput("config.json", Context.MODE_PRIVATE);
		// Single quotes become double quotes, so the test data cannot contain an apostrophe.
		out.write(json.replace('\'', '"').getBytes("UTF-8"));
		out.close();
		Config.dataLoaded = false;
		new GameLoader(app(), "config.json").run();
	}

	/**
	 * Four games in two categories, Puzzle (One, Four) and Action (Two, Three), and one splash
	 * drawn from one.png.
	 */
	static final String DATA = "{'splash':[{'pname':'com.ex.one','name':'One','img':'http://h/img/one.png','action':'http://h/one','weight':1}],"
			+ "'games':[{'pname':'com.ex.one','title':'One','desc':'First','img':'http://h/img/i1.png','url':'http://h/one','category':'Puzzle'},"
			+ "{'pname':'com.ex.two','title':'Two','desc':'Second','img':'http://h/img/i2.png','url':'http://h/two','category':'Action'},"
			+ "{'pname':'com.ex.three','title':'Three','desc':'Third','img':'http://h/img/i3.png','url':'http://h/three','category':'Action'},"
			+ "{'pname':'com.ex.four','title':'Four','desc':'Fourth','img':'http://h/img/i4.png','url':'http://h/four','category':'Puzzle'}]}";
}
