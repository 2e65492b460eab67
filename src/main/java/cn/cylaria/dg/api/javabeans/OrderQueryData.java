/*
 * Holds the fields of one queried order: the address as both a nested AddressQueryData and an int
 * id, two coupon lists, express options as a String array, several price and time values kept as
 * strings, a list of OrderProductList entries and a state string. Each getter returns the stored
 * reference itself, so a caller that changes a returned list or array changes this object too. No
 * method checks or converts values, so unset objects stay null and address_id stays 0.
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;
import java.util.List;

public class OrderQueryData extends ApiPacket implements Serializable{
	private AddressQueryData address;
	/**
	 * Kept apart from address, and nothing here keeps the two in step, so setting one leaves the
	 * other as it was.
	 */
	private int address_id;
	private List<MyCouponsData> coupons;
	private List<MyCouponsData> coupons_code;
	private String currency;
	/**
	 * The array is stored and returned as the same object, with no copy made in either direction.
	 */
	private String[] express;
	/**
	 * This price and the ones below are strings, so a caller must parse them before doing
	 * arithmetic; a null or non-numeric value passes through this class untouched.
	 */
	private String express_price;
	private String order_id;
	private String order_no;
	private String original_price;
	private String paid_time;
	private String price;
	private String price_pay;
	/**
	 * The same list object given to setProduct_list is handed back by getProduct_list.
	 */
	private List<OrderProductList> product_list;
	private String state;
	
	
	public AddressQueryData getAddress() {
		return address;
	}
	public int getAddress_id() {
		return address_id;
	}
	public List<MyCouponsData> getCoupons() {
		return coupons;
	}
	public List<MyCouponsData> getCoupons_code() {
		return coupons_code;
	}
	public String getCurrency() {
		return currency;
	}
	public String[] getExpress() {
		return express;
	}
	public String getExpress_price() {
		return express_price;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getOriginal_price() {
		return original_price;
	}
	public String getPaid_time() {
		return paid_time;
	}
	public String getPrice() {
		return price;
	}
	public String getPrice_pay() {
		return price_pay;
	}
	public List<OrderProductList> getProduct_list() {
		return product_list;
	}
	public String getState() {
		return state;
	}
	public void setAddress(AddressQueryData address) {
		this.address = address;
	}
	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}
	public void setCoupons(List<MyCouponsData> coupons) {
		this.coupons = coupons;
	}
	public void setCoupons_code(List<MyCouponsData> coupons_code) {
		this.coupons_code = coupons_code;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setExpress(String[] express) {
		this.express = express;
	}
	public void setExpress_price(String express_price) {
		this.express_price = express_price;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}
	public void setPaid_time(String paid_time) {
		this.paid_time = paid_time;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPrice_pay(String price_pay) {
		this.price_pay = price_pay;
	}
	public void setProduct_list(List<OrderProductList> product_list) {
		this.product_list = product_list;
	}
	public void setState(String state) {
		this.state = state;
	}
	
}
