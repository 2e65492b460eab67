package cn.cylaria.dg.api.javabeans;

/**
 * Asks for system message id.
 */
public class UserSysMessageRequest extends ApiRequest {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
