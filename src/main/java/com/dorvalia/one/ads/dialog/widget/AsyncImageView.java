package com.dorvalia.one.ads.dialog.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorvalia.one.GameApplication;

import ad.mediation.AdUtils;
import ad.mediation.ImageDownloadTask;
import ad.mediation.ImageLoadHandler;

/**
 * An ImageView that shows a cached image, or fetches it into the cache and shows it then.
 */
public class AsyncImageView extends ImageView {
	private String key;

	public AsyncImageView(Context context) {
		super(context);
	}

	public void load(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		int i = url.lastIndexOf('/');
		key = i > 0 ? url.substring(i + 1) : url;
		// Cache and queue names are "img-" plus the key's hash, so URLs ending in the same file
		// name share one entry.
		Bitmap bitmap = AdUtils.loadBitmap("img-" + key.hashCode());
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else if (!GameApplication.queueMap.containsKey("img-" + key.hashCode())) {
			// Starts a fetch only when no fetch for this name is queued, so one image is never
			// fetched twice at once.
			ImageLoadHandler handler = new ImageLoadHandler(this);
			GameApplication.getInstance().submit(new ImageDownloadTask(this, handler.obtainMessage(), url));
		}
	}

	/** Shows a fetched image unless the view has since been given another one. */
	public void setImageBitmap(Bitmap bitmap, String cacheKey) {
		// Each load replaces key, so a late result for an earlier url is dropped.
		if (cacheKey != null && cacheKey.equals(key)) {
			setImageBitmap(bitmap);
		}
	}
}
