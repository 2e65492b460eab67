/*
 * Request carrying cid, model id, sku, an order string and int offset and limit. The getters and
 * setters store values unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class GoodsCatesRequest extends ApiRequest {
	/**
	 * cid and sku are public, so code can assign them directly without the setters. The other four
	 * fields are reached only through their accessors.
	 */
	public String cid;
	private int limit;
	private String modelid;
	private int offset;
	private String order;
	public String sku;
	public String getCid() {
		return cid;
	}
	public int getLimit() {
		return limit;
	}
	public String getModelid() {
		return modelid;
	}
	public int getOffset() {
		return offset;
	}
	public String getOrder() {
		return order;
	}
	public String getSku() {
		return sku;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setModelid(String modelid) {
		this.modelid = modelid;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
	
}
