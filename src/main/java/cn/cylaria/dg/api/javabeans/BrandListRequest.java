package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of brand specials of category cid.
 */
public class BrandListRequest extends ApiRequest {
	private int limit;
	private int offset;
	private int cid;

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

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}
}
