/*
 * Plain holder for one record made of logo_url, order_no, order_title, a time string and an int
 * state.
 */
package cn.cylaria.dg.api.javabeans;

public class PrizeInfo {
	private String logo_url;
	private String order_no;
	private String order_title;
	/**
	 * An int with no range check; it reads 0 until setState is called.
	 */
	private int state;
	private String time;
	public String getLogo_url() {
		return logo_url;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getOrder_title() {
		return order_title;
	}
	public int getState() {
		return state;
	}
	public String getTime() {
		return time;
	}
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setOrder_title(String order_title) {
		this.order_title = order_title;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
}
