/*
 * Holds the about page's share text, its link and its picture address, each as a String the reply
 * fills in; a field the reply leaves out stays null.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Text, link and picture the about page shares.
 */
public class AboutShareData extends ApiPacket {
	private String share;
	private String share_url;
	private String share_image;

	public String getShare() {
		return share;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getShare_image() {
		return share_image;
	}

	public void setShare_image(String share_image) {
		this.share_image = share_image;
	}
}
