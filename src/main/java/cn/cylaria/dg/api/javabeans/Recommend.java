/*
 * Plain holder of four strings (dec, default_pic, title and url), each read and written unchanged
 * with no checks. Unlike most classes in this package, it extends no base class.
 */
package cn.cylaria.dg.api.javabeans;

public class Recommend {
	private String dec;
	private String default_pic;
	private String title;
	private String url;
	public String getDec() {
		return dec;
	}
	public String getDefault_pic() {
		return default_pic;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setDec(String dec) {
		this.dec = dec;
	}
	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
