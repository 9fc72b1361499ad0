/*
 * Updates the data files and then loads config.json. When the download reports success, the
 * previous zip's files are deleted. Each file entry of zipdata.zip is then extracted into the
 * app's files folder, and the comma-joined file names are stored along with the new version.
 * parseZipDir runs afterwards in every case, so config.json is loaded from whatever files are
 * present.
 */
package ad.mediation;

import com.dorvalia.one.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Fetches the data zip, replaces the previous one's files with its own in the files folder,
 * records them and the version, then loads config.json.
 */
public class ZipDownloader implements Runnable {
	final BaseApplication app;
	final String zipUrl;
	final String version;

	public ZipDownloader(BaseApplication app, String zipUrl, String version) {
		this.app = app;
		this.zipUrl = zipUrl;
		this.version = version;
	}

	@Override
	public void run() {
		if (ServerResourceManager.getInstance().downloadResource(zipUrl, null)) {
			// The old files are removed before extracting, so names that are absent from the new
			// zip do not linger.
			app.deleteZip();
			StringBuilder names = new StringBuilder();
			try {
				ZipInputStream zip = new ZipInputStream(app.openFileInput("zipdata.zip"));
				byte[] buffer = new byte[4096];
				for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
					if (entry.isDirectory()) {
						continue;
					}
					File file = new File(app.getFilesDir(), entry.getName());
					file.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					// Each entry is copied in 4 KB chunks until read returns -1 at the end of that
					// entry.
					for (int n; (n = zip.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					out.close();
					// The names are joined with no leading comma; for example, two entries give
					// "config.json,a.png".
					names.append(names.length() == 0 ? "" : ",").append(entry.getName());
				}
				zip.close();
				// These are written only after every entry is extracted, so a failure partway
				// leaves the stored version unchanged.
				app.getConfiguration().setDatazipFiles(names.toString());
				app.getConfiguration().setVersion(version);
			} catch (Exception e) {
				SdkLogger.log("unzip failed: " + e, "data:");
			}
		}
		// This runs even when the download fails, so the previous data is loaded again.
		app.parseZipDir("config.json", true);
	}
}
