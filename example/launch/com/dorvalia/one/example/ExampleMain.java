/*
 * Starts the example game under Robolectric and prints what the SDK put on screen. The online
 * parameters are first copied into the analytics preferences, so they are stored before the
 * activity is built. setup then drives the activity through its start callbacks. The main looper
 * is idled in repeated rounds, and the visible view tree is printed. Finally a back press is
 * simulated and the resulting exit dialog's views are printed.
 */
package com.dorvalia.one.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * Starts the example game under Robolectric, with GameApplication from the manifest and the online
 * parameters of example/online_params.json, and prints what the SDK put on screen:
 * mvn -q test -Dtest=ExampleMain -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		System.out.println("Application: " + app.getClass().getName());
		// The path is relative, so the test has to run with the project root as its working
		// directory.
		JSONObject params = new JSONObject(new String(Files.readAllBytes(Paths.get("example/online_params.json")), "UTF-8"));
		SharedPreferences.Editor editor = app.getSharedPreferences(UMGameAgent.PREFS, Context.MODE_PRIVATE).edit();
		// Each top-level key is stored as a string preference under its own name.
		for (Iterator it = params.keys(); it.hasNext();) {
			String key = (String) it.next();
			editor.putString(key, params.getString(key));
		}
		// commit writes synchronously, so the values are in place before buildActivity.
		editor.commit();

		// setup runs create, start, postCreate, resume and visible in order.
		ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
		// Each of the 30 rounds sleeps 100 ms and then runs whatever the main looper has queued by
		// then.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("On screen after the delayed ad start:");
		print(controller.get().getWindow().getDecorView(), "  ");

		controller.get().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// getLatestDialog gives the most recently created dialog, or null when none was created.
		Dialog exit = ShadowDialog.getLatestDialog();
		System.out.println("After back, exit dialog showing: " + (exit != null && exit.isShowing()));
		if (exit != null) {
			print(exit.getWindow().getDecorView(), "  ");
		}
	}

	/**
	 * Prints each visible view depth-first, one per line, indenting two more spaces per level. A
	 * view that is not VISIBLE is skipped together with all its children. Non-empty text is added
	 * in quotes, and "(image)" is added when an ImageView has a drawable.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = view.getClass().getSimpleName();
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			line += " (image)";
		}
		System.out.println(indent + line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
