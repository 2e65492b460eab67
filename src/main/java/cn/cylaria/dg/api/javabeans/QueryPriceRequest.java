/*
 * Request type that adds product_list to ApiRequest as one string, not as a list, stored
 * unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class QueryPriceRequest extends ApiRequest {
	private String product_list;

	public String getProduct_list() {
		return product_list;
	}

	public void setProduct_list(String product_list) {
		this.product_list = product_list;
	}
	
}
