/*
 * Request bean for placing an order, holding one address id and a list of OrderAddProduct entries.
 * The setter stores the caller's list itself, and the getter returns null until a list is set.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class OrderAddRequest extends ApiRequest{
	private String address_id;
	private List<OrderAddProduct> product_list;

	public String getAddress_id() {
		return address_id;
	}

	public List<OrderAddProduct> getProduct_list() {
		return product_list;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public void setProduct_list(List<OrderAddProduct> product_list) {
		this.product_list = product_list;
	}

}
