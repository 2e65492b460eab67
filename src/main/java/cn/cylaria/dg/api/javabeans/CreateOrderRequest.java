/*
 * Carries the fields of an order-creation request on top of the shared request type. It holds an
 * int address id and three text fields, with getters and setters that store values unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class CreateOrderRequest extends ApiRequest{
	/**
	 * An unset address_id reads as 0, the default for an int field.
	 */
	private int address_id;
	private String coupons_code; // JSONArray 不传，默认选择了的优惠券
	private String coupons_group; // 自动使用的优惠券
	/**
	 * The product list is held as text, so callers turn the array into a string before calling
	 * setProduct_list.
	 */
	private String product_list; // JSONArray
	
	
	public int getAddress_id() {
		return address_id;
	}
	public String getCoupons_code() {
		return coupons_code;
	}
	public String getCoupons_group() {
		return coupons_group;
	}
	public String getProduct_list() {
		return product_list;
	}
	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}
	public void setCoupons_code(String coupons_code) {
		this.coupons_code = coupons_code;
	}
	public void setCoupons_group(String coupons_group) {
		this.coupons_group = coupons_group;
	}
	public void setProduct_list(String product_list) {
		this.product_list = product_list;
	}

}
