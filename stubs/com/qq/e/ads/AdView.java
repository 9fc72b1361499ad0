package com.qq.e.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.StandIn;

/** Stand-in for the QQ ad SDK's banner view: a plain box naming QQ, loaded when both ids are set. */
public class AdView extends FrameLayout {
	private final String id;
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String positionId) {
		super(activity);
		id = appId == null || positionId == null || positionId.length() == 0 ? "" : appId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void fetchAd(AdRequest request) {
		StandIn.answer(id, new Runnable() {
			public void run() {
				removeAllViews();
				addView(StandIn.box(getContext(), "QQ"));
				if (listener != null) listener.onAdReceiv();
			}
		}, new Runnable() {
			public void run() {
				if (listener != null) listener.onNoAd();
			}
		});
	}
}
