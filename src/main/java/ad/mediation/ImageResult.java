/*
 * Carries a decoded bitmap, its cache key and its target view back to a Handler.
 */
package ad.mediation;

import android.graphics.Bitmap;

import com.dorvalia.one.ads.dialog.widget.AsyncImageView;

public class ImageResult {

	Bitmap bitmap;
	final AsyncImageView view;
	String cacheKey;

	ImageResult(AsyncImageView v) {
		this.view = v;
	}
}
