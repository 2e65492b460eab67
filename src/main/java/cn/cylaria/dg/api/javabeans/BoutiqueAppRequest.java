/*
 * Pages through recommended apps. Both ints are always sent, so when left unset the query carries
 * "limit=0&offset=0&".
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of recommended apps.
 */
public class BoutiqueAppRequest extends ApiRequest {
	private int limit;
	private int offset;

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
