/*
 * Request type that adds user_nick, user_email and password strings to ApiRequest; the setters
 * store each value as given, with no checks.
 */
package cn.cylaria.dg.api.javabeans;

public class RegisterRequest extends ApiRequest {

	private String user_nick;
	private String user_email;
	/**
	 * Held as a plain String and handed back as is by getPassword.
	 */
	private String password;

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
