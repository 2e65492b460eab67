/*
 * Holds a keyword string with int limit and offset, so unlike SearchRequest its paging values need
 * no conversion and read 0 when never set.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Searches the tidal benefits for keyword.
 */
public class SearchTidalBenefitsRequest extends ApiRequest {
	private String keyword;
	private int limit;
	private int offset;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
