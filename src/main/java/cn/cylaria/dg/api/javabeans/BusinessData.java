/*
 * Holds three independent strings for the about page's business section, each stored and returned
 * unchanged by its setter and getter, and null until set.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Business contact text of the about page.
 */
public class BusinessData extends ApiPacket {
	private String title;
	private String content;
	private String weibo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}
}
