/*
 * Has the same shape as the other payment requests: an order_no and a hostUrl string, stored as
 * given with no validation or defaults.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the WeChat payment of order order_no.
 */
public class OrderPayWeixinRequest extends ApiRequest {
	private String order_no;
	private String hostUrl;

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getHostUrl() {
		return hostUrl;
	}

	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}
}
