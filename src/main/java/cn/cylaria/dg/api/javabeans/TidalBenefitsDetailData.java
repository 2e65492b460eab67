/*
 * Response bean for a sale detail page. It adds default picture sizes, several picture URLs, a
 * title and lead text, a share URL, forward and next ids, and a list of Tidecheap sections to
 * ApiResponse. Each field is a plain property with a getter and setter and no validation, so every
 * value is whatever was last set.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/* 特卖详情 响应 获取数据 */
public class TidalBenefitsDetailData extends ApiResponse {
	/**
	 * The default picture height and width are ints that stay 0 until set, so any code that scales
	 * by them has to handle 0.
	 */
	private int    default_pic_height;
	private int 	default_pic_width;
	private String  forwardId;
	private String  h_pic_url;
	private String  lead;
	private String 	m_pic_url;
	private String  nextId;
	private String 	shareUrl;
	/**
	 * Each Tidecheap in this list has its own goods list. This list stays null until
	 * setTidecheapList is called, unlike Tidecheap's goods list, which its constructor creates.
	 */
	private List<Tidecheap>	tidecheapList;
	private String 	title;
	private String 	xh_pic_url; 
	
	public int getDefault_pic_height() {
		return default_pic_height;
	}
	public int getDefault_pic_width() {
		return default_pic_width;
	}
	public String getForwardId() {
		return forwardId;
	}
	public String getH_pic_url() {
		return h_pic_url;
	}
	public String getLead() {
		return lead;
	}
	public String getM_pic_url() {
		return m_pic_url;
	}
	public String getNextId() {
		return nextId;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<Tidecheap> getTidecheapList() {
		return tidecheapList;
	}
	public String getTitle() {
		return title;
	}
	public String getXh_pic_url() {
		return xh_pic_url;
	}
	public void setDefault_pic_height(int default_pic_height) {
		this.default_pic_height = default_pic_height;
	}
	public void setDefault_pic_width(int default_pic_width) {
		this.default_pic_width = default_pic_width;
	}
	public void setForwardId(String forwardId) {
		this.forwardId = forwardId;
	}
	public void setH_pic_url(String h_pic_url) {
		this.h_pic_url = h_pic_url;
	}
	public void setLead(String lead) {
		this.lead = lead;
	}
	public void setM_pic_url(String m_pic_url) {
		this.m_pic_url = m_pic_url;
	}
	public void setNextId(String nextId) {
		this.nextId = nextId;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	/**
	 * Keeps the reference it is given, null included, without copying it.
	 */
	public void setTidecheapList(List<Tidecheap> tidecheapList) {
		this.tidecheapList = tidecheapList;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setXh_pic_url(String xh_pic_url) {
		this.xh_pic_url = xh_pic_url;
	}

}
