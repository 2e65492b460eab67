package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a verification code sent to user_mobile.
 */
public class VerifyPhoneCodeRequest extends ApiRequest {
	private String user_mobile;

	public String getUser_mobile() {
		return user_mobile;
	}

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
}
