package cn.cylaria.dg.api.javabeans;

/**
 * One picture of the focus gallery and its link.
 */
public class FocusPic extends ApiPacket {
	private String default_pic_url;
	private String url;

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
