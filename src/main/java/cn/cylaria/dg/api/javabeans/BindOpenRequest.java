/*
 * Carries a third-party account to bind. toUrl sends each set field as a parameter of the same
 * name and drops those still null, so a bind without user_icon_url simply omits it.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Binds a third-party account.
 */
public class BindOpenRequest extends ApiRequest {
	private String keyid;
	private String keyname;
	private String user_icon_url;
	private String token;
	private String type;
	/**
	 * expires is text, sent exactly as given after URL encoding; nothing here converts it to a
	 * number or a time.
	 */
	private String expires;

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getKeyname() {
		return keyname;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	public String getUser_icon_url() {
		return user_icon_url;
	}

	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getExpires() {
		return expires;
	}

	public void setExpires(String expires) {
		this.expires = expires;
	}
}
