/*
 * Pairs a hostUrl with an order_no, both strings that stay null until set; the class does no URL
 * or number checks.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the coupons that fit order order_no.
 */
public class MyCouponsRequest extends ApiRequest {
	private String hostUrl;
	private String order_no;

	public String getHostUrl() {
		return hostUrl;
	}

	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
}
