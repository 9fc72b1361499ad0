/*
 * Downloads a resource from mirror servers listed in a remote config parameter, choosing among
 * them at random by weight. The lazily built singleton parses that list once. downloadResource
 * copies the list, picks a server through pickServer and fetches the file; on failure it deletes
 * the partial file and drops that server through removeServer before the next try. A non-null
 * final path means an image: it is written to a temporary sibling file, checked by its first and
 * last eight bytes, and renamed into place. A null final path means a language archive, which is
 * saved in app-private storage.
 */
package ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.dorvalia.one.BaseApplication;
import com.umeng.analytics.game.UMGameAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ServerResourceManager {

	private static ServerResourceManager instance = null;

	/**
	 * Holds ServerEntry objects; an entry is kept only if it has a URL, a positive weight and a
	 * matching locale.
	 */
	private List servers;

	private final int imageType = 0;
	private final int languageType = 1;

	private final Random random = new Random();

	private static final int BUFF_SIZE = 4096;

	private ServerResourceManager() {
		try {
			servers = new ArrayList();
			Context context = BaseApplication.getInstance();
			String rawString = UMGameAgent.getConfigParams(context, "server_ctrl");
			if (!TextUtils.isEmpty(rawString)) {
				rawString = rawString.trim();

				// The config reads like {url,weight,locale}{url,weight}. Each pass takes the text
				// between the first '{' and the first '}' and then drops everything up to that
				// '}'. A missing '}', or one at index 0, ends the parsing.
				while ((rawString.length() > 0) && (rawString.indexOf('{') >= 0)) {
					int end = rawString.indexOf('}');
					if (end > 0) {
						String subString = rawString.substring(rawString.indexOf('{') + 1, end);
						if (!TextUtils.isEmpty(subString)) {
							String[] atoms = subString.split(",");
							if ((atoms != null) && (atoms.length > 1)) {
								ServerEntry serverEntry = new ServerEntry();
								if (atoms[0].startsWith("http://") || atoms[0].startsWith("https://")) {
									serverEntry.url = atoms[0];
								}
								if (!TextUtils.isEmpty(atoms[1])) {
									// A non-numeric weight throws, and the outer catch then
									// empties the list for the whole config, not just for this
									// entry.
									serverEntry.weight = Integer.parseInt(atoms[1]);
								}
								if (atoms.length > 2) {
									serverEntry.locale = atoms[2];
								}
								if (!TextUtils.isEmpty(serverEntry.url) && (serverEntry.weight > 0)
										&& MarketEnvironment.getInstance().matchesLocale(serverEntry.locale, true)) {
									servers.add(serverEntry);
								}
							}
						}
						rawString = rawString.substring(end + 1);
					} else {
						break;
					}
				}
			}
		} catch (Exception exception) {
			servers = new ArrayList();
		}
	}

	public static synchronized ServerResourceManager getInstance() {
		if (instance == null) {
			instance = new ServerResourceManager();
		}
		return instance;
	}

	private String pickServer(int resourceType, String originalUrl, List serverList) {
		String pickedServerUrl = originalUrl;
		try {
			if ((serverList != null) && (serverList.size() > 0)) {
				// weighted random to pick a server
				double runningWeight = 0;
				double totalWeight = 0;

				Iterator iterator = serverList.iterator();
				while (iterator.hasNext()) {
					ServerEntry entry = (ServerEntry) iterator.next();
					totalWeight += entry.weight;
				}
				// The draw lies in [0, total). E.g. with weights 1 and 3 and a draw of 2.5, the
				// running sum 1 falls short and 4 reaches it, so the second server wins.
				double rand = new Random().nextDouble() * totalWeight;
				for (int i = 0; i < serverList.size(); i++) {
					runningWeight += ((ServerEntry) serverList.get(i)).weight;
					if (runningWeight >= rand) {
						// The file name is the text after the last '/'. If that slash is absent or
						// at index 0, the original URL is returned even though a server was drawn.
						int fileNameIndex = pickedServerUrl.lastIndexOf('/');
						if (fileNameIndex > 0) {
							String fileName = pickedServerUrl.substring(fileNameIndex + 1);
							pickedServerUrl = ((ServerEntry) serverList.get(i)).url;
							if (resourceType == languageType) {
								// A slash is added only when the base lacks a trailing one, so
								// bases written either way produce the same URL.
								if (pickedServerUrl.length() != pickedServerUrl.lastIndexOf('/') + 1) {
									pickedServerUrl += "/";
								}
								pickedServerUrl += "en/" + fileName;
							} else if (resourceType == imageType) {
								if (pickedServerUrl.length() != pickedServerUrl.lastIndexOf('/') + 1) {
									pickedServerUrl += "/";
								}
								pickedServerUrl += "img/" + fileName;
							}
						}
						break;
					}
				}
			}
		} catch (Exception exception) {
		}
		return pickedServerUrl;
	}

	/**
	 * Removes the first entry whose url is a substring of serverUrl, which matches the URL
	 * pickServer built from that base, and changes serverList itself. A null argument returns the
	 * full configured list instead, and an exception returns null.
	 */
	public List removeServer(String serverUrl, List serverList) {
		List list;
		try {
			if ((serverUrl == null) || (serverList == null)) {
				list = servers;
			} else {
				boolean found = false;
				int i = 0;
				for (i = 0; i < serverList.size(); i++) {
					if (serverUrl.contains(((ServerEntry) serverList.get(i)).url)) {
						found = true;
						break;
					}
				}
				if (found) {
					serverList.remove(i);
				}
				list = serverList;
			}
			return list;
		} catch (Exception exception) {
		}
		return null;
	}

	public boolean downloadResource(final String originalFilePath, String finalFilePath) {
		boolean downloadDone = false;
		Context ctx = BaseApplication.getInstance();

		List serverList = new ArrayList();
		serverList.addAll(servers);

		int resourceType = languageType;
		if (finalFilePath != null) {
			resourceType = imageType;
		}

		// Language archives always reuse one private file name. Images get a random suffix, and
		// the loop below re-rolls it until no file of that name exists.
		String backupFilePath = "zipdata.zip";
		if (resourceType == imageType) {
			backupFilePath = finalFilePath + "_" + random.nextInt(100000000);
		}

		HttpURLConnection conn = null;
		InputStream input = null;
		FileOutputStream fileOut = null;

		// The loop runs one more time than there are servers. Once the list has been emptied,
		// pickServer returns originalFilePath itself, so that path is tried last.
		for (int i = serverList.size(); i >= 0; i--) {
			input = null;
			fileOut = null;
			boolean lengthMatched = false;

			String pickedServer = pickServer(resourceType, originalFilePath, serverList);
			try {
				URL url = new URL(pickedServer);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);

				byte[] buffer = new byte[BUFF_SIZE];
				int read = 0, total = 0;
				int contentlength = 0;
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					contentlength = conn.getContentLength();
					input = conn.getInputStream();

					byte[] firstBytes = null, endBytes = null;

					if (resourceType == imageType) {
						while (new File(backupFilePath).exists()) {
							backupFilePath = finalFilePath + "_" + random.nextInt(100000000);
						}
						fileOut = new FileOutputStream(backupFilePath);

						BufferedInputStream bis = new BufferedInputStream(input);
						boolean firstTime = true;
						byte[] buff8 = new byte[8];
						endBytes = new byte[8];

						while ((read = bis.read(buffer)) != -1) {
							if (firstTime) {
								// The buffer is fresh on the first read, so if that read is
								// shorter than 8 bytes the rest of the copy is zeros.
								firstBytes = Arrays.copyOf(buffer, 8);
								firstTime = false;
							}
							// endBytes always holds the last 8 bytes seen. E.g. if the final read
							// is 3 bytes, it becomes bytes 3 to 7 of the previous tail (buff8)
							// followed by those 3 new bytes.
							if (read >= 8) {
								for (int j = read - 8; j < read; j++) {
									buff8[j - read + 8] = buffer[j];
									endBytes[j - read + 8] = buffer[j];
								}
							} else {
								for (int j = read; j < 8; j++) {
									endBytes[j - read] = buff8[j];
								}
								for (int j = 0; j < read; j++) {
									endBytes[8 - read + j] = buffer[j];
								}
							}

							fileOut.write(buffer, 0, read);
							total += read;
						}
					} else if (resourceType == languageType) {
						fileOut = ctx.openFileOutput(backupFilePath, Context.MODE_PRIVATE);
						while ((read = input.read(buffer)) != -1) {
							fileOut.write(buffer, 0, read);
							total += read;
						}
					}
					// getContentLength returns -1 when the server sends no length, which never
					// equals a byte count, so such a response counts as a failed attempt.
					if (contentlength == total) {
						downloadDone = (resourceType == languageType)
								|| (SignatureChecker.check(firstBytes, endBytes) != 0);
						lengthMatched = true;
					}
				}
			} catch (Exception e) {
				// cleanup and server removal happen in finally
			} finally {
				// Runs after every failed attempt, including exceptions and non-200 responses: the
				// temporary file is deleted and the server just tried is removed from the local
				// copy.
				if (!downloadDone) {
					File f = resourceType == languageType ? ctx.getFileStreamPath(backupFilePath) : new File(backupFilePath);
					if (f.exists()) {
						f.delete();
					}

					List remaining = removeServer(pickedServer, serverList);
					if (remaining != null) {
						serverList = remaining;
					} else {
						serverList = null;
					}
				}
				if (fileOut != null) {
					try {
						fileOut.close();
					} catch (IOException ioex) {
					}
				}
				if (input != null) {
					try {
						input.close();
					} catch (IOException ioex) {
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}

			// a fully received file ends the attempts, even when its check failed
			if (lengthMatched) {
				break;
			}
		}

		// An image reaches finalFilePath only by this rename, after all checks passed, so a failed
		// download never touches that path.
		if (downloadDone && resourceType == imageType) {
			File imgOld = new File(backupFilePath);
			imgOld.renameTo(new File(finalFilePath));
		}

		return downloadDone;
	}
}
