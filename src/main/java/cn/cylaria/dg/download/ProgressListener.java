/*
 * Callbacks for whole-download start, progress, completion and per-chunk errors.
 */
package cn.cylaria.dg.download;

public interface ProgressListener {
	void onStart();
	void onProgress(int total, int downloaded);
	void onComplete();
	void onChunkError(int index, DownloadTask task);
}
