package ad.mediation;

import com.dorvalia.one.BaseApplication;

/**
 * Fetches one image into the given cache file, on the app's pool.
 */
public class ResourceDownloader implements Runnable {
	final BaseApplication app;
	final String filePath;
	final String url;

	public ResourceDownloader(BaseApplication app, String filePath, String url) {
		this.app = app;
		this.filePath = filePath;
		this.url = url;
	}

	@Override
	public void run() {
		// The whole job is this one call; filePath is where the image is written.
		ServerResourceManager.getInstance().downloadResource(url, filePath);
	}
}
