/*
 * Request for one goods item by id. It carries an access token in this class's own field.
 */
package cn.cylaria.dg.api.javabeans;

public class GoodsInfoRequest extends ApiRequest {
	private String access_token;
	private String goods_id;
	/**
	 * Overrides the inherited token accessor to read the field below. The matching setter writes
	 * the same field.
	 */
	@Override
	public String getAccess_token() {
		return access_token;
	}
	public String getGoods_id() {
		return goods_id;
	}
	@Override
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	
}
