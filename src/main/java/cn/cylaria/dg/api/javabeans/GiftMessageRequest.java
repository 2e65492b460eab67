package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the gift message with id.
 */
public class GiftMessageRequest extends ApiRequest {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
