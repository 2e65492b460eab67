/*
 * Request bean sending one coupon code with an order number and a host URL. Because order_no is
 * package-private, code in this package may set it without setOrder_no.
 */
package cn.cylaria.dg.api.javabeans;

public class MyCouponsCodeRequest extends ApiRequest {
	private String coupon_code;
	String order_no; // 订单编号
	private String hostUrl;

	public String getCoupon_code() {
		return coupon_code;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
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
