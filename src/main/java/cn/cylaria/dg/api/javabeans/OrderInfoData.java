/*
 * Reply bean for an order's details: a PrizeInfo order, contacts and gift as lists of Gift, and a
 * remark.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class OrderInfoData extends ApiResponse {
	
	
	private PrizeInfo order;
	private List<Gift> contacts;
	private List<Gift> gift;
	private String remark;
	
	public List<Gift> getContacts() {
		return contacts;
	}
	public List<Gift> getGift() {
		return gift;
	}
	public PrizeInfo getOrder() {
		return order;
	}
	/**
	 * Returns "" instead of null for an unset remark, so callers can show or join it without a
	 * null check. The order and the lists get no such default.
	 */
	public String getRemark() {
		if (remark == null) {
			return "";
		}
		return remark;
	}
	public void setContacts(List<Gift> contacts) {
		this.contacts = contacts;
	}
	public void setGift(List<Gift> gift) {
		this.gift = gift;
	}
	public void setOrder(PrizeInfo order) {
		this.order = order;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
	

}
