/*
 * Response with a download URL, an int version code and an apk size kept as a long. Each setter
 * stores its value unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class DownloadTaobaoData extends ApiResponse {
	/**
	 * If it is never set, the size reads as 0, the default for a long field.
	 */
	private long apk_size_long;
	private String download_url;
	private int ver_code;
	public long getApk_size_long() {
		return apk_size_long;
	}
	public String getDownload_url() {
		return download_url;
	}
	public int getVer_code() {
		return ver_code;
	}
	public void setApk_size_long(long apk_size_long) {
		this.apk_size_long = apk_size_long;
	}
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
	public void setVer_code(int ver_code) {
		this.ver_code = ver_code;
	}
	
}
