/*
 * Tests for fetching the data zip and images, run against an HttpServer on a free local port. The
 * server answers each path from the files map, gives 404 for any other path, and counts every
 * request in hits, so a test can assert how often a zip was fetched. serveData and zip build the
 * served content; receiveParams pushes the online parameters and waits until the data is loaded.
 */
package ad.mediation;

import static ad.mediation.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The data zip and the images, fetched from a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataZipTest {
	private HttpServer server;
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
	private String host;

	@Before
	public void setUp() throws Exception {
		reset();
		// Port 0 takes a free port; host is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Counted before the lookup, so requests that get 404 are counted too.
			hits.merge(path, 1, Integer::sum);
			byte[] body = files.get(path);
			// A length of -1 sends headers with no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		host = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
		Locale.setDefault(Locale.US);
	}

	/**
	 * Arguments come in name, text pairs. Single quotes become double quotes, and HOST becomes
	 * this server's address so image URLs inside the JSON point back at it.
	 */
	private byte[] zip(String... namesAndTexts) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
			zip.write(namesAndTexts[i + 1].replace('\'', '"').replace("HOST", host).getBytes("UTF-8"));
		}
		zip.close();
		return bytes.toByteArray();
	}

	/**
	 * An 8×8 PNG gives the image checks and the decoder real image bytes.
	 */
	private static byte[] png() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
		return bytes.toByteArray();
	}

	private void serveData(String zipPath) throws Exception {
		// readme.txt is there so the zip's file list has two names and a removed file can be
		// detected.
		files.put(zipPath, zip("config.json", "{'splash':[{'pname':'com.ex.one','img':'HOST/img/one.png','tag':'puzzle','weight':1}],"
				+ "'games':[{'pname':'com.ex.two','title':'Two','img':'HOST/img/two.png','url':'HOST/two','category':'Puzzle'}]}",
				"readme.txt", "data"));
		files.put("/img/one.png", png());
		files.put("/img/two.png", png());
	}

	private void receiveParams() throws Exception {
		// Cleared first so until waits for this round's load, not one that finished earlier.
		Config.dataLoaded = false;
		UMGameAgent.updateOnlineConfig(app());
		idle();
		until(() -> Config.dataLoaded);
	}

	@Test
	public void newVersionIsDownloadedUnzippedAndLoaded() throws Exception {
		serveData("/v2/data.zip");
		params("en_server", "{\"zip\":\"" + host + "/v2/data.zip\",\"version\":\"2\"}",
				"ad_ctrl", "{\"tag\":\"puzzle\",\"ad_delay\":\"7\"}");
		receiveParams();
		assertEquals("2", app().getConfiguration().getVersion());
		// The stored file list joins the zip's entry names with commas, in zip order.
		assertEquals("config.json,readme.txt", app().getConfiguration().getDatazipFiles());
		assertTrue(new File(app().getFilesDir(), "readme.txt").exists());
		assertEquals(1, app().splash.size());
		assertEquals(1, app().gameItems.size());
		assertEquals("the ad settings are read too", 7000, Config.bannerDelayMs);
		until(() -> cacheFile(host + "/img/one.png").exists() && cacheFile(host + "/img/two.png").exists());
		assertTrue(cacheFile(host + "/img/two.png").exists());

		// a second start with the same version loads the local files without a download, and
		// reads the game's settings before it weighs the splash entries
		app().splash.clear();
		app().gameItems.clear();
		// gameTags is cleared, so the hitCount of 1 below shows the tags were read again, and
		// "puzzle" matched, before the splash entries were weighed.
		Config.gameTags = null;
		Config.dataLoaded = false;
		app().onCreate();
		receiveParams();
		assertEquals(1, app().splash.size());
		assertEquals(1, ((AdData) app().splash.get(0)).hitCount);
		// Still one request: the same version with all files present is loaded locally.
		assertEquals(Integer.valueOf(1), hits.get("/v2/data.zip"));

		// a missing file forces a new download
		new File(app().getFilesDir(), "readme.txt").delete();
		Config.dataLoaded = false;
		app().onCreate();
		until(() -> Config.dataLoaded);
		// With readme.txt gone, the same version is fetched again, making two requests.
		assertEquals(Integer.valueOf(2), hits.get("/v2/data.zip"));
		assertTrue(new File(app().getFilesDir(), "readme.txt").exists());

		// a newer version deletes the old files before unzipping its own
		files.put("/v3/data.zip", zip("config.json", "{'games':[]}"));
		params("en_server", "{\"zip\":\"" + host + "/v3/data.zip\",\"version\":\"3\"}");
		receiveParams();
		assertEquals("3", app().getConfiguration().getVersion());
		assertFalse(new File(app().getFilesDir(), "readme.txt").exists());
		assertEquals(0, app().gameItems.size());
	}

	@Test
	public void chinaLocaleTakesCnServerWhenItsSwitchIsOn() throws Exception {
		serveData("/cn/data.zip");
		params("en_server", "{\"zip\":\"" + host + "/en/data.zip\",\"version\":\"2\"}",
				"cn_server", "{\"zip\":\"" + host + "/cn/data.zip\",\"version\":\"5\",\"use_gp\":\"on\"}");
		// The helper is rebuilt after the locale change so that it sees China.
		Locale.setDefault(Locale.CHINA);
		SharedHolder.helper = new MarketEnvironment();
		receiveParams();
		assertEquals("5", app().getConfiguration().getVersion());
		// With use_gp "on", only cn_server's zip is requested and en_server's never is.
		assertNull(hits.get("/en/data.zip"));

		// use_gp "off" returns to en_server, so its version "2" is stored.
		params("cn_server", "{\"zip\":\"" + host + "/cn/data.zip\",\"version\":\"6\",\"use_gp\":\"off\"}");
		serveData("/en/data.zip");
		receiveParams();
		assertEquals("2", app().getConfiguration().getVersion());
	}

	@Test
	public void imagesComeFromTheMirrorsAndOnlyWholeImagesAreKept() throws Exception {
		files.put("/m2/img/pic.png", png());
		files.put("/m3/img/page.png", "<html>not found</html>".getBytes());
		// server_ctrl lists mirrors as {base,weight[,locale]}. m1 has no file and answers 404; m2,
		// limited to US, serves the image even without a trailing slash on its base; m3 is limited
		// to de_DE.
		params("server_ctrl", "{" + host + "/m1/,5}{" + host + "/m2,1,US}{" + host + "/m3/,2,de_DE}{ftp://x/,9}");
		String url = "http://origin.invalid/img/pic.png";
		new ResourceDownloader(app(), cacheFile(url).getPath(), url).run();
		assertTrue("the next mirror after a failing one", cacheFile(url).exists());
		assertNull("a mirror for another locale is not used", hits.get("/m3/img/pic.png"));

		reset();
		// The only mirror answers an HTML page under an image name. The signature check rejects
		// it, so the download reports false and the file is not kept.
		params("server_ctrl", "{" + host + "/m3/,2}");
		url = "http://origin.invalid/img/page.png";
		assertFalse(ServerResourceManager.getInstance().downloadResource(url, cacheFile(url).getPath()));
		assertFalse(cacheFile(url).exists());
		assertEquals(0, cacheFile(url).getParentFile().list().length - 1);

		// an https mirror is tried too, and once both mirrors failed, the image's own address
		reset();
		// This socket accepts one connection and closes it, so a TLS handshake against it fails;
		// the future finishing within a second shows the https mirror was tried.
		java.net.ServerSocket tls = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		java.util.concurrent.Future tried = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
			tls.accept().close();
			return null;
		});
		params("server_ctrl", "{https://127.0.0.1:" + tls.getLocalPort() + "/,1}{" + host + "/m1/,1}");
		// The image's path on both mirrors gives no image, so true can only come from fetching the
		// image's own address.
		url = host + "/m2/img/pic.png";
		assertTrue(ServerResourceManager.getInstance().downloadResource(url, cacheFile(url).getPath()));
		tried.get(1, java.util.concurrent.TimeUnit.SECONDS);
		tls.close();
	}

	@Test
	public void signatureCheckTellsWholeImages() {
		byte[] png = png();
		// check compares the first 8 and the last 8 bytes of a file.
		byte[] end = java.util.Arrays.copyOfRange(png, png.length - 8, png.length);
		// PNG gives 1, JPEG 2 and GIF 3; a PNG end that is really bytes 8 to 16, an HTML page, or
		// a null start gives 0.
		assertEquals(1, SignatureChecker.check(java.util.Arrays.copyOf(png, 8), end));
		assertEquals(0, SignatureChecker.check(java.util.Arrays.copyOf(png, 8), java.util.Arrays.copyOfRange(png, 8, 16)));
		byte[] jpegStart = { (byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 0x10, 'J', 'F' };
		byte[] jpegEnd = { 1, 2, 3, 4, 5, 6, (byte) 0xff, (byte) 0xd9 };
		assertEquals(2, SignatureChecker.check(jpegStart, jpegEnd));
		assertEquals(3, SignatureChecker.check("GIF89a..".getBytes(), new byte[] { 0, 0, 0, 0, 0, 0, 0, 0x3b }));
		assertEquals(0, SignatureChecker.check("<html><b".getBytes(), "</html>\n".getBytes()));
		assertEquals(0, SignatureChecker.check(null, jpegEnd));
	}
}
