package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a verification mail to user_email.
 */
public class VerifyEmailRequest extends ApiRequest {
	private String user_email;

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
}
