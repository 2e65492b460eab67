/*
 * Holds one id string, null until setId is called.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for prize id.
 */
public class PrizeDetailRequest extends ApiRequest {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
