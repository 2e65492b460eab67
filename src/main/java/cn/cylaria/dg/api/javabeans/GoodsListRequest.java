/*
 * Request with modle_id, limit and offset, all kept as strings. Numbers must be passed as text,
 * such as "20" or "0".
 */
package cn.cylaria.dg.api.javabeans;

public class GoodsListRequest extends ApiRequest {
	private String limit;
	private String modle_id;
	private String offset;
	public String getLimit() {
		return limit;
	}
	public String getModle_id() {
		return modle_id;
	}
	public String getOffset() {
		return offset;
	}
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public void setModle_id(String modle_id) {
		this.modle_id = modle_id;
	}
	public void setOffset(String offset) {
		this.offset = offset;
	}
	
}
