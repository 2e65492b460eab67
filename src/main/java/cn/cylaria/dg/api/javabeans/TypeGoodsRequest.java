/*
 * Request bean for a paged category listing: category id and type are strings, while sort order
 * and paging are ints.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of the goods of category cid.
 */
public class TypeGoodsRequest extends ApiRequest {
	private String cid;
	private String type;
	/**
	 * Order, offset and limit are primitives, so each stays 0 until its setter is called.
	 */
	private int order;
	private int offset;
	private int limit;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
