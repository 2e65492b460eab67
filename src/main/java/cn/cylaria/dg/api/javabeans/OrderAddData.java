/*
 * Reply bean for adding an order. It carries an address id, item id, count and product id as
 * Strings, plus a list of OrderAddProduct entries.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class OrderAddData extends ApiPacket {

	private String address_id;
	private String item_id;
	private String num;
	private String pid;
	/**
	 * product_list starts null, and getProduct_list returns the stored list itself, so a caller's
	 * changes to that list change this bean.
	 */
	private List<OrderAddProduct> product_list;

	public String getAddress_id() {
		return address_id;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getNum() {
		return num;
	}

	public String getPid() {
		return pid;
	}

	public List<OrderAddProduct> getProduct_list() {
		return product_list;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setProduct_list(List<OrderAddProduct> product_list) {
		this.product_list = product_list;
	}

}
