/*
 * Response for one gift order. It holds the order number, logo URL, title, time as text and an int
 * state, each stored and returned unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class GiftData extends ApiResponse {
	private String order_no;
	private String logo_url;
	private String order_title;
	private String time;
	/**
	 * The state is a plain int with no range check. An unset state reads as 0.
	 */
	private int state;
	public String getOrder_no() {
		return order_no;
	}
	public String getLogo_url() {
		return logo_url;
	}
	public String getOrder_title() {
		return order_title;
	}
	public String getTime() {
		return time;
	}
	public int getState() {
		return state;
	}
	
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	public void setOrder_title(String order_title) {
		this.order_title = order_title;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setState(int state) {
		this.state = state;
	}
}
