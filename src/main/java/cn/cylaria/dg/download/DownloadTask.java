/*
 * Describes one byte range of the target file: its URL, local path, start offset, length and a
 * running count of bytes written. start() asks any current worker to stop, then launches a new
 * DownloadWorker only if bytes remain. The worker advances the count through setDownloaded and
 * reports its outcome through the notify methods, which forward each event to the listener when
 * one is set. isFinished reads the state of the worker, so a task that never ran a worker counts
 * as unfinished. equals and hashCode use url, path, start, length and index but not downloaded, so
 * progress does not change a task's identity.
 */
package cn.cylaria.dg.download;

public class DownloadTask {
	private String path;
	
	private String url;
	
	private DownloadListener2 listener;

	/**
	 * Bytes written so far, counted from start; the worker resumes at start + downloaded.
	 */
	private long downloaded;

	/**
	 * An int, so chunk offsets are limited to the int range.
	 */
	private int start;
	
	private int index;
	
	private long length;
	
	private DownloadWorker worker;
	
	public DownloadTask(String url, String path, int start, long length) {
		this.path = path;
		this.url = url;
		this.start = start;
		this.length = length;
	}

	public void start() {
		// Any earlier worker is asked to stop before a new one is created for the same range.
		stopWorker();
		// A fully downloaded task gets no new worker; if it never had one, isFinished stays false
		// for it.
		if (downloaded < length) {
			worker = new DownloadWorker(this);
			worker.execute();
		}
	}

	public String getUrl() {
		return this.url;
	}

	public void setDownloaded(long i) {
		this.downloaded = i;
		if (listener != null)
			listener.onChunkProgress(this, downloaded);
	}

	public void setListener(DownloadListener2 listener) {
		this.listener = listener;
	}

	public String getPath() {
		return this.path;
	}
	
	public int getIndex() {
		return this.index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getStart() {
		return this.start;
	}
	
	public long getLength() {
		return length;
	}

	public long getDownloaded() {
		return downloaded;
	}
	
	public void notifyStarted() {
		if (listener != null)
			listener.onChunkStarted(this);
	}
	
	public void notifyFinished() {
		if (listener != null)
			listener.onChunkFinished(this);
	}
	
	public void notifyFailed() {
		if (listener != null)
			listener.onChunkFailed(this);
	}
	
	public int getProgressPercent() {
		// Example: downloaded 250 of length 1000 gives 25; a length of 0 throws
		// ArithmeticException.
		return (int)(downloaded * 100 / length);
	}

	public void stopWorker() {
		if (worker != null
				&& !worker.isStopped()) {
			// Only a worker that has not already been stopped is cancelled.
			worker.cancelTask();
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit length into an int by XOR of its high and low halves.
		result = prime * result + (int) (length ^ (length >>> 32));
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result + start;
		result = prime * result + index;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DownloadTask other = (DownloadTask) obj;
		if (length != other.length)
			return false;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		if (start != other.start)
			return false;
		if (index != other.index)
			return false;
		return true;
	}

	public void notifyPaused() {
		if (listener != null)
			listener.onChunkPaused(this);
	}

	public boolean isFinished() {
		// Only a worker that reached the full chunk length sets completed.
		return worker != null && worker.isCompleted();
	}
}
