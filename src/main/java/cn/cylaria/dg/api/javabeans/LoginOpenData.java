/*
 * Smaller login packet holding an access token, email, icon URL, id and nick under the same field
 * names LoginData uses. The accessors store and return values unchanged, and toString is not
 * overridden.
 */
package cn.cylaria.dg.api.javabeans;

public class LoginOpenData extends ApiPacket {
	
	/** 访问码 */
	private String access_token; 
	
	/**
	 * Unlike LoginData, this packet has no password, check-in or coupon fields.
	 */
	private String user_email;
	private String user_icon_url;
	private String user_id;
	private String user_nick;
	
	public String getAccess_token() {
		return access_token;
	}
	
	public String getUser_email() {
		return user_email;
	}
	public String getUser_icon_url() {
		return user_icon_url;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_nick() {
		return user_nick;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}
}
