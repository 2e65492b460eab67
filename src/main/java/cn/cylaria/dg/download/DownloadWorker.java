/*
 * Downloads the remaining part of one DownloadTask's range as an AsyncTask. onPreExecute reports
 * the start and resets the outcome flags. doInBackground runs runDownload and then downloadChunk,
 * which sends a Range request and streams the body into the file at the task's current offset.
 * onPostExecute passes the result to handleResult, which picks finished, paused or failed and
 * notifies the task. cancelTask sets a flag that the copy loop checks after each read, so a
 * transfer stops at the next buffer boundary.
 */
package cn.cylaria.dg.download;

import android.os.AsyncTask;

import cn.cylaria.app.WgcApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadWorker extends AsyncTask<Void, Void, Boolean> {
	final DownloadTask task;

	/**
	 * volatile because it is written by the thread that calls cancelTask and read by the
	 * background copy loop.
	 */
	private volatile boolean cancelled = false;
	
	private boolean failed = false;
		
	private boolean completed = false;

	DownloadWorker(DownloadTask entry) {
		this.task = entry;
	}
	
	public boolean isCompleted() {
		return completed;
	}

	public void cancelTask() {
		// cancel(false) does not interrupt the background thread, so the copy loop relies on the
		// cancelled flag instead.
		cancel(false);
		cancelled = true;
	}
	
	public boolean isStopped() {
		return cancelled || isCancelled();
	}
	
	public Boolean downloadChunk(DownloadTask task) throws IOException {
		boolean downloaded = false;
		HttpURLConnection conn = null;
		try {
			URL u = new URL(task.getUrl());
			WgcApp.getInstance().log("begin downloading");
			conn = (HttpURLConnection) u.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// Resume the chunk from its current offset
			conn.setRequestProperty("Range",
					"bytes=" + (task.getStart() + task.getDownloaded()) + "-"
							+ (task.getStart() + task.getLength() - 1));
			conn.setReadTimeout(10000);
			conn.connect();
			// A 200 reply carries the whole body, so it is accepted only for a chunk that starts
			// at byte 0 with nothing written and whose length equals the reply length; any other
			// status leaves the result false.
			if (conn.getResponseCode() == 206 || (conn.getResponseCode() == 200
					&& task.getStart() + task.getDownloaded() == 0
					&& conn.getContentLength() == task.getLength())) {
				String path = task.getPath();
				File file = new File(path);

				RandomAccessFile raf = null;
				InputStream is = null;
				try {
					raf = new RandomAccessFile(file, "rwd");
					// Writes resume exactly where this chunk's previous bytes ended.
					raf.seek(task.getStart() + task.getDownloaded());

					is = conn.getInputStream();
					int length;
					byte[] buffer = new byte[8192];
					// Ends at end of stream, on a read that returns 0, or once cancelled is set.
					while ((length = is.read(buffer)) > 0 && !cancelled) {
						raf.write(buffer, 0, length);
						// Progress is reported after every buffer, on the background thread.
						task.setDownloaded(task.getDownloaded() + length);
					}
					// Set true even when the loop ended by cancellation; handleResult tells the
					// cases apart by comparing downloaded with length.
					downloaded = true;
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (Exception e) {
					}
					try {
						if (raf != null)
							raf.close();
					} catch (Exception e) {
					}
				}
			}
		} catch (Throwable e) {
			// Any error, including a failed connection, is printed and leaves the result false.
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return downloaded;
	}

	public Boolean runDownload(Void... params) {
		boolean downloaded = false;
		try {
			downloaded = downloadChunk(task);
		} catch (IOException e) {
			downloaded = false;
		}
		return downloaded;
	}

	public void handleResult(Boolean downloaded) {
		// Success needs a true result and every byte of a non-empty chunk written.
		if (downloaded && task.getLength() > 0
				&& task.getDownloaded() == task.getLength()) {
			completed = true;
			task.notifyFinished();
		} else if (isStopped()) {
			task.notifyPaused();
		} else {
			task.notifyFailed();
			failed = true;
		}
	}

	@Override
	public Boolean doInBackground(Void... objects) {
		return runDownload(objects);
	}

	@Override
	public void onPostExecute(Boolean downloaded) {
		handleResult(downloaded);
	}

	@Override
	public void onPreExecute() {
		// Runs before the background work starts, so onChunkStarted comes before any progress.
		task.notifyStarted();
		failed = false;
		completed = false;
	}
}
