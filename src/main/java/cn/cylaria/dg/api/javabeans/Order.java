/*
 * Plain bean for an order with an id, a float unit price and a text description of that price. It
 * has no superclass beyond Object.
 */
package cn.cylaria.dg.api.javabeans;

public class Order {
	/**
	 * 	订单的id:	id
		订单的单价:	unit_price
		订单单价的描述:	unit_price_description

	 */
	
	private String id;
	/**
	 * A float holds prices like 19.9 only approximately, so comparing them for equality can fail.
	 */
	private float unit_price;
	private String unit_price_description;
	public String getId() {
		return id;
	}
	public float getUnit_price() {
		return unit_price;
	}
	public String getUnit_price_description() {
		return unit_price_description;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setUnit_price(float unit_price) {
		this.unit_price = unit_price;
	}
	public void setUnit_price_description(String unit_price_description) {
		this.unit_price_description = unit_price_description;
	}

}
