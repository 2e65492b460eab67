/*
 * Request bean holding paging values and one id, all kept as strings; it only stores them and
 * takes the rest of its request data from ApiRequest.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of tidal benefit special_id.
 */
public class TidalBenefitsDetailRequest extends ApiRequest {
	/**
	 * Offset and limit are strings here, unlike the int paging fields of TypeGoodsRequest.
	 */
	private String offset;
	private String limit;
	private String special_id;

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

	public String getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}
}
