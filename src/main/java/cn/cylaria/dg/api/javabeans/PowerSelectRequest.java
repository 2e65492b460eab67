/*
 * Request type that adds brand_id and type strings to ApiRequest; both stay null until set and
 * pass through unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class PowerSelectRequest extends ApiRequest {
	private String brand_id;
	private String type;
	public String getBrand_id() {
		return brand_id;
	}
	public String getType() {
		return type;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
