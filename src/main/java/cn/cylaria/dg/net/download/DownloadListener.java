package cn.cylaria.dg.net.download;

/**
 * Told on the main thread how a FileDownloader download goes.
 */
public abstract class DownloadListener {

	/**
	 * total is -1 when the server gives no length; rate is in bytes per second.
	 */
	public void onProgress(String url, long total, long downloaded, long rate) {
	}

	public abstract void onFinish(String url);

	/**
	 * The download failed and its partial file is deleted.
	 */
	public void onFailure(String url) {
	}
}
