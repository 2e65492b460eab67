/*
 * Request bean for changing the coupons on an order. It carries the stacking flag, a coupon code,
 * a coupon group, the order number and a host URL.
 */
package cn.cylaria.dg.api.javabeans;

public class ModifyOrderCouponsRequest extends ApiRequest{

	int coupon_multi;//是否允许叠加，0为不允许，1为允许
	String coupons_code;//优惠码
	String coupons_group;//优惠组合
	String order_no;//订单编号
	/**
	 * hostUrl is private while the four fields above are package-private. Classes in this package
	 * can therefore read or set those four directly and skip the accessors.
	 */
	private String hostUrl;
	
	public int getCoupon_multi() {
		return coupon_multi;
	}
	public String getCoupons_code() {
		return coupons_code;
	}
	public String getCoupons_group() {
		return coupons_group;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setCoupon_multi(int coupon_multi) {
		this.coupon_multi = coupon_multi;
	}
	public void setCoupons_code(String coupons_code) {
		this.coupons_code = coupons_code;
	}
	public void setCoupons_group(String coupons_group) {
		this.coupons_group = coupons_group;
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
