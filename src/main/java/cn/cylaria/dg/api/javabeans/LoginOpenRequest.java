/*
 * Request bean for logging in through an outside account. It holds a key id and key name, a token
 * with its expiry, the account type, gender and an avatar URL. Every field is a String stored as
 * given, with no parsing or checks.
 */
package cn.cylaria.dg.api.javabeans;

public class LoginOpenRequest extends ApiRequest {

	/**
	 * expires is kept as text, so whoever reads it must convert it; it stays null until setExpires
	 * is called.
	 */
	private String expires;
	private String gender;
	private String keyid;
	private String keyname;
	private String token;
	private String type; 
	private String user_icon_url;

	public String getExpires() {
		return expires;
	}


	public String getGender() {
		return gender;
	}


	public String getKeyid() {
		return keyid;
	}


	public String getKeyname() {
		return keyname;
	}


	public String getToken() {
		return token;
	}


	public String getType() {
		return type;
	}


	public String getUser_icon_url() {
		return user_icon_url;
	}


	public void setExpires(String expires) {
		this.expires = expires;
	}


	public void setGender(String gender) {
		this.gender = gender;
	}


	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}


	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}


	public void setToken(String token) {
		this.token = token;
	}


	public void setType(String type) {
		this.type = type;
	}


	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
	}


	
}
