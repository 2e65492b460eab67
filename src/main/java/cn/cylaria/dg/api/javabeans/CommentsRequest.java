/*
 * Bundles an access_token, a goods_id and the comment text as three independent strings; nothing
 * is checked, so an empty or null comment is stored as given.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Posts a comment on one goods.
 */
public class CommentsRequest extends ApiRequest {
	private String access_token;
	private String goods_id;
	private String comment;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
