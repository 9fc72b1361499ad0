/*
 * Drives the self-promotion screens through Robolectric: the exit dialog in its plain, game-list
 * and splash forms, the more-games list, the self interstitial, the launch splash and the self
 * banner. Each test sets Config switches and loads config.json through TestSupport.loadData. It
 * then finds views by type under a dialog's decor view, clicks them, and checks the result through
 * the exit counter, ShadowDialog and the intent data that opened() reports. setUp restores the
 * process-wide state with reset, so a test may change Config and AdManager statics freely.
 * Background work is awaited with idle, run and until, which pump the main looper.
 */
package ad.mediation;

import static ad.mediation.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvalia.one.SDK;
import com.dorvalia.one.ads.dialog.listener.OnExitListener;
import com.dorvalia.one.ads.dialog.widget.AsyncImageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * The self-promotion screens: the exit dialog, the more-games list, the splash and the self banner.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfPromotionTest {
	private Activity activity;
	/**
	 * Counts onExitEvent calls. setUp never clears it, but JUnit builds a new test instance for
	 * each method, so it starts at zero in every test.
	 */
	private int exits;
	private final OnExitListener exit = new OnExitListener() {
		public void onExitEvent() {
			exits++;
		}
	};

	/**
	 * reset runs after activity() and clears AdManager.currentActivity, so the new activity has to
	 * be made current afterwards.
	 */
	@Before
	public void setUp() throws Exception {
		activity = activity();
		reset();
		AdManager.currentActivity = activity;
	}

	/**
	 * Shows the exit dialog, asserts it is on screen and returns its decor view for the view
	 * searches. It reads the latest dialog, so a reused dialog is returned the same way as a new
	 * one.
	 */
	private View exitDialog() {
		AdManager.showExitDialog(activity, exit);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog.getWindow().getDecorView();
	}

	/**
	 * Builds a fresh activity under the land qualifier and makes it current, so DisplayInfo.init
	 * inside activity() sees the landscape screen.
	 */
	private void landscape() {
		RuntimeEnvironment.setQualifiers("+land");
		activity = activity();
		AdManager.currentActivity = activity;
	}

	@Test
	public void plainExitDialogExitsCancelsClosesAndOpensAgain() {
		// Switch 0 gives the text-only dialog. Its two image buttons are yes at index 0, which
		// calls onExitEvent once, and cancel at index 1.
		Config.exitSwitch = "0";
		View view = exitDialog();
		assertEquals("Are you sure to exit?", text(view));
		List<View> buttons = views(view, ImageButton.class);
		assertEquals("yes and cancel, no more without games", 2, buttons.size());
		buttons.get(0).performClick();
		assertEquals(1, exits);
		// A second show while the first dialog is up must hand back the same decor view rather
		// than build a new dialog.
		AdManager.showExitDialog(activity, exit);
		assertSame("one exit dialog at a time", view, ShadowDialog.getLatestDialog().getWindow().getDecorView());

		buttons.get(1).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Besides the cancel image button, the first plain Button and the back key also close the
		// dialog. Afterwards exitDialogShown must be false again so that the next show works.
		views(exitDialog(), Button.class).get(0).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		exitDialog();
		ShadowDialog.getLatestDialog().onBackPressed();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(AdManager.exitDialogShown);
	}

	@Test
	public void exitDialogListsTheGamesAndOpensTheirStorePages() throws Exception {
		// Switch 2 lists the games. The single game's icon is cached beforehand, so the second
		// ImageView is asserted to hold a BitmapDrawable.
		Config.exitSwitch = "2";
		loadData("{'games':[{'pname':'com.ex.one','title':'One','desc':'First','img':'http://h/img/i1.png','category':'A'}]}");
		cacheImage("http://h/img/i1.png");
		View view = exitDialog();
		assertEquals("One", text(view));
		List<View> buttons = views(view, ImageButton.class);
		assertEquals("free, yes, more, cancel", 4, buttons.size());
		assertTrue(((ImageView) views(view, ImageView.class).get(1)).getDrawable() instanceof BitmapDrawable);
		buttons.get(0).performClick();
		assertEquals("market://details?id=com.ex.one", opened());
		buttons.get(2).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MoreDialog);
		ShadowDialog.getLatestDialog().dismiss();

		// Starting again with com.ex.one marked installed leaves three of DATA's four games.
		// Cancel is the fifth image button, at index 4.
		reset();
		Config.exitSwitch = "2";
		AppDataTest.installed("com.ex.one");
		loadData(DATA);
		view = exitDialog();
		buttons = views(view, ImageButton.class);
		assertEquals("two rows of the three games not installed", 5, buttons.size());
		buttons.get(1).performClick();
		// The game at index 1 is not pinned, so only the market prefix is checked.
		assertTrue(opened().startsWith("market://details?id=com.ex."));
		buttons.get(4).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void exitDialogShowsTheCachedSplashAsBannerOrSplit() throws Exception {
		Config.exitSwitch = "2";
		loadData(DATA);
		cacheImage("http://h/img/one.png");
		View view = exitDialog();
		List<View> images = views(view, ImageView.class);
		ImageView splash = null;
		for (View image : images) {
			if (image.hasOnClickListeners() && !(image instanceof ImageButton)) splash = (ImageView) image;
		}
		assertNotNull(splash.getBackground());
		splash.performClick();
		assertEquals("http://h/one", opened());
		// In portrait, image button 0 exits and image button 2 cancels.
		views(view, ImageButton.class).get(0).performClick();
		assertEquals(1, exits);
		views(view, ImageButton.class).get(2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// In landscape the same data shows the title One with get, more, yes and cancel buttons.
		// Get opens the splash action and more opens MoreDialog.
		landscape();
		view = exitDialog();
		assertEquals("One", text(view));
		List<View> buttons = views(view, ImageButton.class);
		assertEquals("get, more, yes, cancel", 4, buttons.size());
		buttons.get(0).performClick();
		assertEquals("http://h/one", opened());
		buttons.get(1).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MoreDialog);
	}

	@Test
	public void moreGamesListsTheGamesWithTheirIcons() throws Exception {
		// Serves the same 8x8 PNG for every path on a free loopback port, so icons can be fetched
		// without the hosts named in DATA.
		byte[] png = png();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		String host = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			// With no data loaded, no list dialog appears.
			AdManager.showMoreDialog(activity);
			assertNull("no games, no list", ShadowDialog.getLatestDialog());
			loadData(DATA.replace("http://h/img/i", host + "/img/i"));
			SDK.showMoreGames(activity);
			MoreDialog dialog = (MoreDialog) ShadowDialog.getLatestDialog();
			assertFalse(dialog.loading);
			View view = dialog.getWindow().getDecorView();
			StringBuilder texts = new StringBuilder();
			for (View text : views(view, TextView.class)) {
				texts.append(((TextView) text).getText()).append(',');
			}
			// Entries are grouped by category in order of first appearance, Puzzle then Action,
			// each entry giving its title and desc. The expected order is Puzzle, One, Four, then
			// Action, Two, Three.
			assertEquals("Puzzle,One,First,Four,Fourth,Action,Two,Second,Three,Third,", texts.toString());
			final List<View> icons = views(view, AsyncImageView.class);
			// Icon 3 belongs to Three, i3.png, which no test caches. A width of 8 therefore
			// matches the served PNG rather than the 40x30 images that cacheImage writes. until
			// polls at most 500 times, 20 ms apart.
			until(() -> ((BitmapDrawable) ((ImageView) icons.get(3)).getDrawable()).getBitmap().getWidth() == 8);
			assertEquals("the fetched icon", 8, ((BitmapDrawable) ((ImageView) icons.get(3)).getDrawable()).getBitmap().getWidth());
			assertTrue(cacheFile(host + "/img/i3.png").exists());
			((View) icons.get(0).getParent()).performClick();
			assertEquals("http://h/one", opened());
		} finally {
			server.stop(0);
		}
	}

	/**
	 * An 8x8 PNG whose size tells it apart from the 40x30 bitmaps that cacheImage writes.
	 */
	private static byte[] png() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes);
		return bytes.toByteArray();
	}

	@Test
	public void selfInterstitialShowsTheOverlayOrTheFeaturedLayout() throws Exception {
		loadData(DATA);
		cacheImage("http://h/img/one.png");
		// idle() runs the posted work before the latest dialog is read.
		AdManager.showSelfInterstitial();
		idle();
		SplashDialog2 dialog = (SplashDialog2) ShadowDialog.getLatestDialog();
		assertNotNull(dialog.overlayLayout);
		views(dialog.overlayLayout, ImageView.class).get(0).performClick();
		assertEquals("http://h/one", opened());
		// Closing fades first. The dialog is still showing right after the click, and run(900)
		// lets the fade finish.
		views(dialog.overlayLayout, ImageButton.class).get(0).performClick();
		assertTrue("fades before it closes", dialog.isShowing());
		run(900);
		assertFalse(dialog.isShowing());

		// The landscape overlay shows the title One with get and more buttons, and the back key
		// also closes it after the fade.
		landscape();
		AdManager.showSelfInterstitial();
		idle();
		dialog = (SplashDialog2) ShadowDialog.getLatestDialog();
		assertEquals("One", text(dialog.overlayLayout));
		List<View> buttons = views(dialog.overlayLayout, ImageButton.class);
		buttons.get(0).performClick();
		assertEquals("http://h/one", opened());
		buttons.get(1).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MoreDialog);
		dialog.onBackPressed();
		run(900);
		assertFalse(dialog.isShowing());

		// An end date that has already passed shows no splash. ShadowDialog.reset clears the
		// latest dialog, so a null result means no new dialog opened.
		Config.splashEndDate = "000101";
		ShadowDialog.reset();
		AdManager.showSelfInterstitial();
		idle();
		assertNull("no splash after its last day", ShadowDialog.getLatestDialog());
	}

	@Test
	public void splashShowsTheFullImageThatClosesItself() throws Exception {
		Config.dataLoaded = true;
		loadData(DATA);
		cacheImage("http://h/img/one.png");
		// Launch switch 0 shows nothing even with the image cached. Switch 1 shows the full-image
		// form, with no overlayLayout and the cached picture as a RelativeLayout background.
		Config.launchSwitch = "0";
		AdManager.showSplash(activity);
		idle();
		assertNull(ShadowDialog.getLatestDialog());

		Config.launchSwitch = "1";
		AdManager.showSplash(activity);
		idle();
		SplashDialog2 dialog = (SplashDialog2) ShadowDialog.getLatestDialog();
		assertNull(dialog.overlayLayout);
		boolean image = false;
		for (View layout : views(dialog.getWindow().getDecorView(), android.widget.RelativeLayout.class)) {
			image |= layout.getBackground() instanceof BitmapDrawable;
		}
		assertTrue(image);
		// Waits long enough for the splash to close itself.
		run(8300);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void splashWithAnImageExtraShowsAfterTheWelcomeBar() throws Exception {
		cacheImage("http://h/img/promo.png");
		// With img and action extras, the welcome bar is shown first and no dialog opens yet.
		// After run(2300) the bar carries splashAnimation, and the test steps it at 0 and 1000 ms
		// so the splash dialog can start on idle.
		Intent intent = new Intent().putExtra("img", "http://h/img/promo.png").putExtra("action", "http://h/promo");
		activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
		AdManager.currentActivity = activity;
		AdManager.showSplash(activity);
		assertNotNull(AdManager.welcomeLayout.getParent());
		assertNull(ShadowDialog.getLatestDialog());
		run(2300);
		Animation animation = AdManager.welcomeLayout.getAnimation();
		assertSame(AdManager.splashAnimation, animation);
		animation.getTransformation(0, new Transformation());
		animation.getTransformation(1000, new Transformation());
		idle();
		SplashDialog2 dialog = (SplashDialog2) ShadowDialog.getLatestDialog();
		views(dialog.overlayLayout, ImageView.class).get(0).performClick();
		assertEquals("http://h/promo", opened());
	}

	@Test
	public void selfBannerShowsSingleOrGridAndOpensTheStorePage() throws Exception {
		// Keeps the last listener event. It is a one-element array so that the anonymous listener
		// can write to it.
		final String[] heard = new String[1];
		AdListener2 listener = new AdListener2() {
			public void onDismissScreen(AdObject ad) {
				heard[0] = "dismissed";
			}

			public void onFailedToReceiveAd(AdObject ad) {
				heard[0] = "failed";
			}

			public void onReceiveAd(AdObject ad) {
				heard[0] = "received";
			}
		};
		GameBannerAd banner = new GameBannerAd(activity);
		banner.setListener(listener);
		// The load fails with no data, and fails again with data while the switch is 0.
		banner.load();
		assertEquals("no games", "failed", heard[0]);

		loadData(DATA);
		Config.selfBannerSwitch = "0";
		banner.load();
		assertEquals("switched off", "failed", heard[0]);

		// Switch 3 gives one clickable child with no entry animation. Clicking it reports
		// onDismissScreen and opens a game url.
		Config.selfBannerSwitch = "3";
		banner.load();
		assertEquals("received", heard[0]);
		assertNull("no entry animation on switch 3", banner.getChildAt(0).getAnimation());
		banner.getChildAt(0).performClick();
		assertEquals("dismissed", heard[0]);
		assertTrue(opened().startsWith("http://h/"));

		// The layout varies between loads on switch 1, so load is retried up to 50 times until the
		// child is a LinearLayout grid. That grid has four ImageViews and an entry animation.
		Config.selfBannerSwitch = "1";
		for (int i = 0; i < 50 && !(banner.getChildAt(0) instanceof LinearLayout); i++) {
			banner.load();
		}
		List<View> images = views(banner, ImageView.class);
		assertEquals(4, images.size());
		assertNotNull(banner.getChildAt(0).getAnimation());
		images.get(2).performClick();
		assertTrue(opened().startsWith("http://h/"));
	}
}
