/*
 * Gathers five strings for a search: limit, offset, type, keyword and order. The paging values are
 * text, so a limit of 20 is set as "20". None of the fields is checked or defaulted, and each
 * reads null until set.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Searches goods for keyword.
 */
public class SearchRequest extends ApiRequest {
	private String limit;
	private String offset;
	private String type;
	private String keyword;
	private String order;

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
