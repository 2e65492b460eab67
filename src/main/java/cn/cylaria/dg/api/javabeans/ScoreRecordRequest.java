/*
 * Pages score records with limit and offset held as strings, unlike the int paging fields of
 * GiftRequest; a limit of 10 is set as the text "10".
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for a page of score records.
 */
public class ScoreRecordRequest extends ApiRequest {
	private String limit;
	private String offset;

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
