package cn.cylaria.dg.api.javabeans;

/**
 * Unbinds the third-party account of the given type.
 */
public class BindExitRequest extends ApiRequest {
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
