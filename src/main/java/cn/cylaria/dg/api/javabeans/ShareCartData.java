/*
 * Packet that holds two strings, share and share_url, each read and written without checks.
 */
package cn.cylaria.dg.api.javabeans;

public class ShareCartData extends ApiPacket {

	private String share;
	private String share_url;

	public String getShare() {
		return share;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

}
