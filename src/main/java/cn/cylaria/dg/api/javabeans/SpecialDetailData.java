/*
 * Response that holds a list of SpecialInfoList sections, the strings lead, default_pic, share_url
 * and top_title, and two id strings, nextId and forwardId.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class SpecialDetailData extends ApiResponse {

	/**
	 * Named in camelCase like nextId and forwardId, unlike the snake_case fields, so any
	 * name-based mapping must match each spelling as written.
	 */
	private List<SpecialInfoList> specialInfoList;	
	private String lead;
	private String default_pic;
	private String share_url;
	private String top_title;
	/**
	 * Plain strings; nothing here checks that nextId and forwardId point to another record or that
	 * they differ from each other.
	 */
	private String nextId;
	private String forwardId;
	
	
	public String getDefault_pic() {
		return default_pic;
	}
	public String getForwardId() {
		return forwardId;
	}
	public String getLead() {
		return lead;
	}
	public String getNextId() {
		return nextId;
	}
	public String getShare_url() {
		return share_url;
	}
	public List<SpecialInfoList> getSpecialInfoList() {
		return specialInfoList;
	}
	public String getTop_title() {
		return top_title;
	}
	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}
	public void setForwardId(String forwardId) {
		this.forwardId = forwardId;
	}
	public void setLead(String lead) {
		this.lead = lead;
	}
	public void setNextId(String nextId) {
		this.nextId = nextId;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	public void setSpecialInfoList(List<SpecialInfoList> specialInfoList) {
		this.specialInfoList = specialInfoList;
	}
	public void setTop_title(String top_title) {
		this.top_title = top_title;
	}

}
