/*
 * Packet that holds user_email, user_id and user_nick strings, with plain accessors.
 */
package cn.cylaria.dg.api.javabeans;

public class RegisterData extends ApiPacket {

	private String user_email;
	private String user_id;
	private String user_nick;

	public String getUser_email() {
		return user_email;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_nick() {
		return user_nick;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}

	@Override
	public String toString() {
		// Labels two of the fields as userNick and userEmail instead of their field names, and
		// prints user_nick first.
		return "RegisterData [userNick=" + user_nick + ", user_id=" + user_id
				+ ", userEmail=" + user_email + "]";
	}

}
