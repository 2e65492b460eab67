/*
 * Callbacks that a single download chunk fires as it starts, progresses, finishes, pauses or
 * fails.
 */
package cn.cylaria.dg.download;

public interface DownloadListener2 {
	void onChunkStarted(DownloadTask task);
	
	void onChunkProgress(DownloadTask task, long downloaded);
	
	void onChunkFinished(DownloadTask task);
	
	void onChunkPaused(DownloadTask task);
	
	void onChunkFailed(DownloadTask task);
}
