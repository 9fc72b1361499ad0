/*
 * Declares factory methods for feed-ad delegates: one returns the com.qq.e.feeds delegate, and the
 * other returns the com.qq.e.feedsad delegate, which also takes a FeedsADSetting and a
 * CustomFeedsViewBuilder.
 */
package com.qq.e.v2.plugininterfaces;

import android.app.Activity;

import com.qq.e.feeds.FeedsAD;
import com.qq.e.feeds.FeedsADDelegate;
import com.qq.e.feedsad.CustomFeedsViewBuilder;
import com.qq.e.feedsad.FeedsADSetting;

public interface FeedsAdViewFactory {
	FeedsADDelegate createFeedsADDelegate(Activity activity, String appId, String placementId, FeedsAD.FeedsADListener adListener);
	com.qq.e.feedsad.FeedsADDelegate createNewFeedsADDelegate(Activity activity, String appId, String placementId, FeedsADSetting feedsADSetting, com.qq.e.feedsad.FeedsAD.FeedsADListener adListener, CustomFeedsViewBuilder builder);
}
