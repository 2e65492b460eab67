/*
 * Holds one recommended app of the score list: its id, name, description, package, version code,
 * size, download count, icon and download addresses, and the score it earns. Only apk_id is
 * numeric; the rest stay as text as read.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One recommended app offered for score.
 */
public class BoutiqueAppData extends ApiPacket {
	/**
	 * apk_id is an int like AppDownScoreRequest's apk_id, so it can be passed to setApk_id
	 * unchanged to claim this app's score.
	 */
	private int apk_id;
	private String apk_name;
	private String apk_dec;
	private String apk_pkg;
	/**
	 * apk_vercode is a String here; parse it before comparing it with an installed version number.
	 */
	private String apk_vercode;
	private String apk_size;
	private String apk_download_count;
	private String apk_icon_web;
	private String apk_web_path;
	/**
	 * score is text too; compare or add it only after parsing.
	 */
	private String score;

	public int getApk_id() {
		return apk_id;
	}

	public void setApk_id(int apk_id) {
		this.apk_id = apk_id;
	}

	public String getApk_name() {
		return apk_name;
	}

	public void setApk_name(String apk_name) {
		this.apk_name = apk_name;
	}

	public String getApk_dec() {
		return apk_dec;
	}

	public void setApk_dec(String apk_dec) {
		this.apk_dec = apk_dec;
	}

	public String getApk_pkg() {
		return apk_pkg;
	}

	public void setApk_pkg(String apk_pkg) {
		this.apk_pkg = apk_pkg;
	}

	public String getApk_vercode() {
		return apk_vercode;
	}

	public void setApk_vercode(String apk_vercode) {
		this.apk_vercode = apk_vercode;
	}

	public String getApk_size() {
		return apk_size;
	}

	public void setApk_size(String apk_size) {
		this.apk_size = apk_size;
	}

	public String getApk_download_count() {
		return apk_download_count;
	}

	public void setApk_download_count(String apk_download_count) {
		this.apk_download_count = apk_download_count;
	}

	public String getApk_icon_web() {
		return apk_icon_web;
	}

	public void setApk_icon_web(String apk_icon_web) {
		this.apk_icon_web = apk_icon_web;
	}

	public String getApk_web_path() {
		return apk_web_path;
	}

	public void setApk_web_path(String apk_web_path) {
		this.apk_web_path = apk_web_path;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
