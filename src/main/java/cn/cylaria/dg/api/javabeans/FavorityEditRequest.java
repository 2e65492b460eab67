/*
 * Carries four strings for a favourite change: access_token, id, object and type. None is checked
 * or defaulted, so the values given to the setters, null included, are what the getters return.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Adds or removes a favourite.
 */
public class FavorityEditRequest extends ApiRequest {
	private String access_token;
	private String id;
	private String object;
	private String type;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
