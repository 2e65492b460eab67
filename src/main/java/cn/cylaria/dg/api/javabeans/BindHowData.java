/*
 * Holds one third-party account entry of the binding reply: its type, the bind flag, and the key
 * id, key name and token stored for it.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One third-party account and whether it is bound (bind 1).
 */
public class BindHowData extends ApiPacket {
	private String type;
	/**
	 * Any bind value other than 1, including the 0 that an absent field leaves, means not bound.
	 */
	private int bind;
	private String keyid;
	private String keyname;
	private String token;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getBind() {
		return bind;
	}

	public void setBind(int bind) {
		this.bind = bind;
	}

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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
