package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of the user's messages, or acts on message id.
 */
public class UserMessageRequest extends ApiRequest {
	private String action;
	private String id;
	private String limit;
	private String offset;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}
}
