/*
 * Response for a gift message. It holds contact, default picture, gift name and title strings,
 * plus a list of winning users.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class GiftMessageResponse extends ApiResponse{
    private String contact;
    private String default_pic;
    private String giftName;
    private String title;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through getWinninguser. The field is null until it is set.
     */
    private List<String> winninguser;
    public String getContact() {
		return contact;
	}
	public String getDefault_pic() {
		return default_pic;
	}
	public String getGiftName() {
		return giftName;
	}
	public String getTitle() {
		return title;
	}
	public List<String> getWinninguser() {
		return winninguser;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWinninguser(List<String> winninguser) {
		this.winninguser = winninguser;
	}
	
}
