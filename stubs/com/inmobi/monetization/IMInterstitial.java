/*
 * No ad request is sent: StandIn.answer, given the app id, runs the load callbacks, and the INIT,
 * LOADING, READY and ACTIVE states change only locally.
 */
package com.inmobi.monetization;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for InMobi's interstitial: loads when its app id is set, shows a plain dialog. */
public class IMInterstitial {
	public enum State {
		INIT, LOADING, READY, ACTIVE
	}

	private final Activity activity;
	private final String appId;
	private IMInterstitialListener listener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		state = State.LOADING;
		StandIn.answer(appId, new Runnable() {
			public void run() {
				state = State.READY;
				if (listener != null) listener.onInterstitialLoaded(IMInterstitial.this);
			}
		}, new Runnable() {
			public void run() {
				state = State.INIT;
				if (listener != null) listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
			}
		});
	}

	public State getState() {
		return state;
	}

	public void show() {
		state = State.ACTIVE;
		StandIn.show(activity, "InMobi", new Runnable() {
			public void run() {
				state = State.INIT;
				if (listener != null) listener.onDismissInterstitialScreen(IMInterstitial.this);
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
