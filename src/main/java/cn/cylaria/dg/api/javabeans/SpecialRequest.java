/*
 * Pages the specials with offset and limit strings, the same paging pair as SpecialDetailRequest
 * but without a special_id.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of all specials.
 */
public class SpecialRequest extends ApiRequest {
	private String offset;
	private String limit;

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}
}
