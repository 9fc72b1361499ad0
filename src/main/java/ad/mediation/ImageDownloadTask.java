/*
 * Downloads the image at a URL into the bitmap cache directory, decodes the file and returns the
 * result through the caller's Message to its Handler. While the download runs, its cache name is
 * recorded in GameApplication.queueMap and removed afterwards. The message is sent in the finally
 * block, so a failed download still delivers it, without an ImageResult attached.
 */
package ad.mediation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.dorvalia.one.GameApplication;
import com.dorvalia.one.ads.dialog.widget.AsyncImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask implements Runnable {

	final AsyncImageView view;
	private Message message;
	private String url;

	public ImageDownloadTask(AsyncImageView view, Message m, String url) {
		this.view = view;
		this.message = m;
		this.url = url;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		// The cache file is "img-" plus the hash of the last path segment, or of the whole url when
		// there is no slash past index 0, as the rest of the code names cached images.
		String imgKey = this.url.substring(this.url.lastIndexOf('/') > 0 ? this.url.lastIndexOf('/') + 1 : 0);
		try {
			try {
				// The marker goes in before any network work, so other code can see that this file
				// is being fetched.
				GameApplication.queueMap.put("img-"+imgKey.hashCode(), true);
				URL url = new URL(this.url);
				conn = (HttpURLConnection) url.openConnection();
				is = conn.getInputStream();
				fos = new FileOutputStream(GameApplication.BITMAPCACHE
						+ File.separator + "img-"
						+ imgKey.hashCode());
				final byte[] b = new byte[1024];
				int read;
				while ((read = is.read(b)) != -1) {
					fos.write(b, 0, read);
				}
				fos.flush();
				fos.close();
				is.close();
			} catch (Exception e) {
				try {
					if (fos != null) fos.close();
					if (is != null) is.close();
				} catch (Exception ex) {
				}
				return;
			}
			try {
				// If the file cannot be decoded, bm is null and the result still carries the view
				// and key.
				Bitmap bm = BitmapFactory.decodeFile(GameApplication.BITMAPCACHE
						+ File.separator + "img-"
						+ imgKey.hashCode());
				ImageResult result = new ImageResult(view);
				result.bitmap = bm;
				// The key stored is the raw segment, not the hashed file name.
				result.cacheKey = imgKey;
				message.obj = result;
			} catch (Exception e) {
			}
		} finally {
			if (conn != null)
				conn.disconnect();
			message.getTarget().sendMessage(message);
			GameApplication.queueMap.remove("img-"+imgKey.hashCode());
		}
	}
}
