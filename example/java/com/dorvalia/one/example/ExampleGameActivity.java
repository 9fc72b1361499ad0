/*
 * Runs a minimal activity that hosts the ad SDK. onCreate shows a text view, starts the SDK,
 * forwards onCreate and asks for a bottom-centre banner. Each later lifecycle callback first calls
 * the superclass and then passes the event on to AdManager. A back press opens AdManager's exit
 * dialog only when clearAdFocus returns true, and that dialog's exit event ends the app.
 */
package com.dorvalia.one.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvalia.one.ads.AdBannerType;
import com.dorvalia.one.ads.dialog.listener.OnExitListener;

import ad.mediation.AdManager;

/**
 * Example game: calls AdManager as a game hosting the SDK does.
 */
public class ExampleGameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView game = new TextView(this);
		game.setText("Example game");
		setContentView(game);
		// initSdk runs before the onCreate forward and the banner request.
		AdManager.initSdk(this);
		AdManager.onCreate(this);
		AdManager.showBanner(this, AdBannerType.CENTER_BOTTOM);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdManager.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdManager.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdManager.onDestroy(this);
		// The ad views are cleared after the SDK's own destroy handling.
		AdManager.clearAdViews(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the activity closes only through the exit
		// dialog. When clearAdFocus returns false, the press is simply consumed.
		if (AdManager.clearAdFocus()) {
			AdManager.showExitDialog(this, new OnExitListener() {
				public void onExitEvent() {
					AdManager.onAppExit();
					finish();
					// finish alone would leave the process running; this line ends the whole
					// process.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
		}
	}
}
