/*
 * Receives a loaded image through the handler's message queue and shows it in the AsyncImageView
 * given at construction. Message.obj must be an ImageResult, or the cast throws. A null result or
 * a null bitmap is ignored. A shown bitmap is also cached under "img-" plus the hash code of its
 * cache key, the same name form SplashDialog2 uses for its cached image files.
 */
package ad.mediation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dorvalia.one.ads.dialog.widget.AsyncImageView;

public class ImageLoadHandler extends Handler {
		final AsyncImageView view;
		
		public ImageLoadHandler(AsyncImageView imageView){
			this.view = imageView;
		}
		
		@Override
		public void handleMessage(Message message){
			ImageResult result = (ImageResult)message.obj;
			if(result != null){
				Bitmap bitmap = result.bitmap;
				if(bitmap != null){
					view.setImageBitmap(bitmap, result.cacheKey);
					// cache bitmap
					AdUtils.cacheBitmap("img-" + result.cacheKey.hashCode(), bitmap);
				}
			}
		}
}
