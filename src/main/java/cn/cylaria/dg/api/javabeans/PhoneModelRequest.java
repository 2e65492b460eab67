/*
 * Request type that adds a single last_update string to ApiRequest, with plain accessors.
 */
package cn.cylaria.dg.api.javabeans;

public class PhoneModelRequest extends ApiRequest {
	private String last_update;

	public String getLast_update() {
		return last_update;
	}

	public void setLast_update(String last_update) {
		this.last_update = last_update;
	}
	
}
