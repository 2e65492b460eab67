package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the feedback reply with id.
 */
public class FeedbBackListRequest extends ApiRequest {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
