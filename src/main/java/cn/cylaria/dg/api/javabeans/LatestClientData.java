/*
 * Response describing client update details: download URL, version code and name, update text, and
 * apk size as a string. It is Serializable with a fixed serialVersionUID, and the size getter
 * replaces a missing value with "0".
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;

public class LatestClientData extends ApiResponse implements Serializable {
	/**
	 * Keeping this id fixed lets serialized instances still load after compatible class changes.
	 */
	private static final long serialVersionUID = 5168838539250781721L;
	private String apk_size_long;
	private String download_url;
	private String updesc_text;
	private int version_code;
	private String version_name;

	public String getApk_size_long() {
		// A null or empty size returns "0", while "1048576" comes back unchanged. toString reads
		// the field directly, so it shows null where this getter gives "0".
		return (apk_size_long == null || apk_size_long.equals("")) ? "0" : apk_size_long;
	}

	public String getDownload_url() {
		return download_url;
	}

	public String getUpdesc_text() {
		return updesc_text;
	}

	public int getVersion_code() {
		return version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setApk_size_long(String apk_size_long) {
		this.apk_size_long = apk_size_long;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setUpdesc_text(String updesc_text) {
		this.updesc_text = updesc_text;
	}

	public void setVersion_code(int version_code) {
		this.version_code = version_code;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	@Override
	public String toString() {
		return "LatestClientData [apkDownloadPath=" + download_url + ", Code=" + version_code + ", versionName="
				+ version_name + ", updescText=" + updesc_text + ", apkSizeLong=" + apk_size_long + "]";
	}

}
