/*
 * Holds just the order_no string of the order to delete, null until set.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Deletes order order_no.
 */
public class OrderDeleteRequest extends ApiRequest {
	private String order_no;

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
}
