/*
 * Each setUrl call starts a new thread that streams the URL into dir under the URL's last path
 * segment. Progress, finish and failure are posted to the listener on the main thread through one
 * Handler. The listener field is read only when each posted callback runs, so it must be set
 * before the download starts reporting.
 */
package cn.cylaria.dg.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one file into a folder on a thread of its own, under the last segment of its URL.
 */
public class FileDownloader {

	private final String dir;
	private DownloadListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public FileDownloader(String dir) {
		this.dir = dir;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Starts the download of url.
	 */
	public void setUrl(final String url) {
		new Thread(() -> download(url)).start();
	}

	private void download(final String url) {
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		try {
			URLConnection conn = new URL(url).openConnection();
			final long total = conn.getContentLengthLong();
			file.getParentFile().mkdirs();
			long start = System.currentTimeMillis();
			long done = 0;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					done += n;
					// Copied into a final local so each posted callback reports this chunk's
					// count, not a later one.
					final long downloaded = done;
					// Average rate since the start: 1,048,576 bytes after 2000 ms gives 524,288
					// bytes per second; max(1, ...) avoids a division by zero in the first
					// millisecond.
					final long rate = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
					handler.post(() -> listener.onProgress(url, total, downloaded, rate));
				}
			}
			handler.post(() -> listener.onFinish(url));
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			handler.post(() -> listener.onFailure(url));
		}
	}
}
