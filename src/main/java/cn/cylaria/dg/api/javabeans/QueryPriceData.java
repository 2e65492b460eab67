/*
 * Response that holds express_price and total_price as floats, a description string and a list of
 * Order entries.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class QueryPriceData extends ApiResponse {
	/**
	 * 运费
	 */
	protected float express_price;
	/**
	 * 订单信息
	 */
	private List<Order> order;
	/**
	 * 总价
	 */
	private float total_price;
	/**
	 * 总价说明
	 */
	private String total_price_description;

	public float getExpress_price() {
		return express_price;
	}

	public List<Order> getOrder() {
		return order;
	}

	public float getTotal_price() {
		return total_price;
	}

	public String getTotal_price_description() {
		return total_price_description;
	}

	public void setExpress_price(float express_price) {
		this.express_price = express_price;
	}

	public void setOrder(List<Order> order) {
		this.order = order;
	}

	public void setTotal_price(float total_price) {
		this.total_price = total_price;
	}

	public void setTotal_price_description(String total_price_description) {
		this.total_price_description = total_price_description;
	}

}
