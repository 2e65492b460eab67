/*
 * Request type that adds one special_id string to ApiRequest, stored and returned unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class SpecialInfoRequest extends ApiRequest{
	
   private String special_id;

	public String getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}
   
}
