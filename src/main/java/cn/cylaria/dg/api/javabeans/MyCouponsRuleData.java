/*
 * Wraps a single content string, null until setContent is called.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * The coupon rules text.
 */
public class MyCouponsRuleData extends ApiPacket {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
