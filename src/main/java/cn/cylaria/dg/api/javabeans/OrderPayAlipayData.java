/*
 * Reply bean carrying one order_spec String for a payment, stored and returned unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class OrderPayAlipayData extends ApiPacket {

	private String order_spec;

	public String getOrder_spec() {
		return order_spec;
	}

	public void setOrder_spec(String order_spec) {
		this.order_spec = order_spec;
	}

}
