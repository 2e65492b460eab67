/*
 * Paged request with limit and offset kept as Strings, plus its own access token.
 */
package cn.cylaria.dg.api.javabeans;

public class MyFavorityRequest extends ApiRequest {
	private String access_token;
	private String limit;
	private String offset;
	

	/**
	 * Overrides ApiRequest's accessor to read this class's own access_token field, which
	 * setAccess_token below writes.
	 */
	@Override
	public String getAccess_token() {
		return access_token;
	}

	public String getLimit() {
		return limit;
	}

	

	public String getOffset() {
		return offset;
	}

	@Override
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}



	public void setOffset(String offset) {
		this.offset = offset;
	}

}
