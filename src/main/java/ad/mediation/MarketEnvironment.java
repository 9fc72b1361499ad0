/*
 * Checks once, in the constructor, whether the package com.android.vending is installed, and
 * matches texts against the default locale. The locale is uppercased and cached on first use.
 */
package ad.mediation;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dorvalia.one.BaseApplication;

import java.util.Locale;

public class MarketEnvironment {
	private boolean playStoreInstalled;
	private String localeCache = null;

	public static MarketEnvironment getInstance() {
		return SharedHolder.helper;
	}

	private String getLocale() {
		if (localeCache == null) {
			localeCache = ("" + Locale.getDefault()).toUpperCase();
		}
		return localeCache;
	}

	public MarketEnvironment() {
		checkPlayStore();
	}

	private void checkPlayStore() {
		PackageInfo googlePlayInfo = null;
		try {
			googlePlayInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo("com.android.vending", 0);
		} catch (Exception e) {
		}
		playStoreInstalled = (googlePlayInfo != null);
	}

	public boolean isPlayStoreInstalled() {
		return playStoreInstalled;
	}

	/**
	 * Returns b unchanged for null or empty info. Otherwise it returns true if the uppercased info
	 * contains the full locale or the part after its last underscore. Example: en_US gives
	 * "EN_US"; "us,gb" contains "US", so the result is true.
	 */
	public boolean matchesLocale(String info, boolean b) {
		if (!TextUtils.isEmpty(info)) {
			info = info.toUpperCase();
			if (info.contains(getLocale())) {
				b = true;
			} else {
				int lastUnderLine = getLocale().lastIndexOf('_');
				if (info.contains(getLocale().substring(lastUnderLine + 1))) {
					b = true;
				} else {
					b = false;
				}
			}
		}
		return b;
	}

	public boolean isChinaLocale() {
		if (getLocale().equalsIgnoreCase(("" + Locale.CHINA).toUpperCase())) {
			return true;
		} else {
			return false;
		}
	}
}
