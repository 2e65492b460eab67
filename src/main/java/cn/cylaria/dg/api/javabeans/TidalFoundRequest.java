/*
 * Request bean that adds one special_id string to ApiRequest and returns it unchanged.
 */
package cn.cylaria.dg.api.javabeans;

/* 特卖发现 请求数据 */
public class TidalFoundRequest extends ApiRequest {
	private String special_id;
	
	public String getSpecial_id() {
		return special_id;
	}
	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}
	
	
}
