/*
 * Request bean carrying a single category id, cate_id, as an unchecked String.
 */
package cn.cylaria.dg.api.javabeans;

public class MateSelectRequest extends ApiRequest {
	private String cate_id;

	public String getCate_id() {
		return cate_id;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

}
