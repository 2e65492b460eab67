/*
 * Bundles the draw id with four contact strings: user_qq, user_phone, default_addr and user_name.
 * Every value is a string, the phone number included, so leading zeros are kept. Nothing checks
 * that any field is filled; unset ones read back null.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Takes part in the lucky draw with id, with the winner's contact.
 */
public class LuckyDrawRequest extends ApiRequest {
	private String id;
	private String user_qq;
	private String user_phone;
	private String default_addr;
	private String user_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_qq() {
		return user_qq;
	}

	public void setUser_qq(String user_qq) {
		this.user_qq = user_qq;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public String getDefault_addr() {
		return default_addr;
	}

	public void setDefault_addr(String default_addr) {
		this.default_addr = default_addr;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
