/*
 * Request bean for a password login that holds the password, an email and a nickname as plain
 * Strings. Nothing here checks which of email or nickname is filled.
 */
package cn.cylaria.dg.api.javabeans;

public class LoginRequest extends ApiRequest {
	private String password;
	private String user_email;
	private String user_nick;

	

	public String getPassword() {
		return password;
	}

	public String getUser_email() {
		return user_email;
	}

	public String getUser_nick() {
		return user_nick;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}

}
