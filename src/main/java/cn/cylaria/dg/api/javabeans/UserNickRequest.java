/*
 * Request bean with one field, the new user name, stored as given without any check.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Sets the user name.
 */
public class UserNickRequest extends ApiRequest {
	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
