/*
 * Reply bean for applying coupons to an order, holding the order number, its price and the price
 * left to pay as floats.
 */
package cn.cylaria.dg.api.javabeans;

public class ModifyOrderCouponsData extends ApiPacket{

	private String order_no;
	private float price;
	private float price_pay;
	public String getOrder_no() {
		return order_no;
	}
	public float getPrice() {
		return price;
	}
	public float getPrice_pay() {
		return price_pay;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public void setPrice_pay(float price_pay) {
		this.price_pay = price_pay;
	}
	
	/**
	 * Prints all three fields for logging, e.g. "ModifyOrderCouponsData [order_no=A1, price=20.0,
	 * price_pay=15.0]".
	 */
	@Override
	public String toString() {
		return "ModifyOrderCouponsData [order_no=" + order_no + ", price="
				+ price + ", price_pay=" + price_pay + "]";
	}
	 
}
