/*
 * Holds only an access_token string; no picture data is kept in this class.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Uploads the user's head picture.
 */
public class HeadIconRequest extends ApiRequest {
	private String access_token;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
}
