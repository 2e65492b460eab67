/*
 * Response with two string fields, invite and share, exposed through getters and setters that
 * store values unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class DefaultdesData extends ApiResponse {
	private String invite;
	private String share;
	public String getInvite() {
		return invite;
	}
	public String getShare() {
		return share;
	}
	public void setInvite(String invite) {
		this.invite = invite;
	}
	public void setShare(String share) {
		this.share = share;
	}
	
	

}
