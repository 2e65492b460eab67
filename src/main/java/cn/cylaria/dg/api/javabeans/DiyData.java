/*
 * Packet holding a default picture URL and a tip string. It is built on the packet base type
 * rather than the response type.
 */
package cn.cylaria.dg.api.javabeans;

public class DiyData extends ApiPacket {
	private String default_pic_url;
	private String tip;
	public String getDefault_pic_url() {
		return default_pic_url;
	}
	public String getTip() {
		return tip;
	}
	public void setDefault_pic_url(String default_pic_url) {
		this.default_pic_url = default_pic_url;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
}
