/*
 * Holds one brand special of a list reply: title, tip and description text, a default picture
 * address and a link. All are Strings that stay null when the reply leaves them out, so check
 * before showing or opening them.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One brand special in a list.
 */
public class BrandListData extends ApiPacket {
	private String title;
	private String tip;
	private String dec;
	private String default_pic_url;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getDec() {
		return dec;
	}

	public void setDec(String dec) {
		this.dec = dec;
	}

	public String getDefault_pic_url() {
		return default_pic_url;
	}

	public void setDefault_pic_url(String default_pic_url) {
		this.default_pic_url = default_pic_url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
