/*
 * Holds the result values of a created order: an int order_id, the string order_no and four price
 * strings.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * The order the server made.
 */
public class CreateOrderData extends ApiPacket {
	/**
	 * order_id is an int and reads 0 before it is set, while order_no is a separate string; the
	 * class does not keep the two in step.
	 */
	private int order_id;
	private String order_no;
	/**
	 * All four prices are strings; comparing price_pay with original_price, say 80.00 against
	 * 100.00, needs both parsed first.
	 */
	private String original_price;
	private String price;
	private String price_pay;
	private String express_price;

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice_pay() {
		return price_pay;
	}

	public void setPrice_pay(String price_pay) {
		this.price_pay = price_pay;
	}

	public String getExpress_price() {
		return express_price;
	}

	public void setExpress_price(String express_price) {
		this.express_price = express_price;
	}
}
