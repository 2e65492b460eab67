/*
 * Request for sending feedback. It carries suggestion text, contact details and an access token
 * held in this class's own field.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * 
 * @desc 反馈
 *
 * @param access_token
 * @param suggest 意见、建议
 * @param contact 联系方式
 * 
 */
public class FeedBackRequest extends ApiRequest {
	private String access_token;
	private String contact;
	private String suggest;
	/**
	 * Overrides the inherited accessor so the token comes from this class's field. setAccess_token
	 * below writes the same field, so the two overrides must stay paired.
	 */
	@Override
	public String getAccess_token() {
		return access_token;
	}
	public String getContact() {
		return contact;
	}
	public String getSuggest() {
		return suggest;
	}
	@Override
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}
	
}
