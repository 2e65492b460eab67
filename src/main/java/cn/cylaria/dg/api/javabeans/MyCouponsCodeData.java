/*
 * Reply bean for one coupon code and its money amount; the amount is an int, so a fractional value
 * can't be held here.
 */
package cn.cylaria.dg.api.javabeans;

public class MyCouponsCodeData extends ApiResponse {
	private String coupon_code;
	private int coupon_money;

	public String getCoupon_code() {
		return coupon_code;
	}

	public int getCoupon_money() {
		return coupon_money;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public void setCoupon_money(int coupon_money) {
		this.coupon_money = coupon_money;
	}

}
