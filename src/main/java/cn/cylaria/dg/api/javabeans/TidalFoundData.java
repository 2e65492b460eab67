/*
 * Response bean for sale discovery content. It adds an int favority value, forward and next ids, a
 * share image, a title and three URL strings to ApiResponse.
 */
package cn.cylaria.dg.api.javabeans;

/* 特卖发现 获取的内容数据 */
public class TidalFoundData extends ApiResponse {

	/**
	 * favority is an int and stays 0 until set.
	 */
	private int     favority;
	private String  forwardId;
	private String  goodsurl;
	private String 	nextId;
	private String	 share_image;
	private String 	title;
	/**
	 * webUrl, goodsurl and wgcurl are separate fields and none is derived from another, so each
	 * has to be set on its own.
	 */
	private String  webUrl;
	private String  wgcurl;
	
	public int getFavority() {
		return favority;
	}
	public String getForwardId() {
		return forwardId;
	}
	public String getGoodsurl() {
		return goodsurl;
	}
	public String getNextId() {
		return nextId;
	}
	public String getShare_image() {
		return share_image;
	}
	public String getTitle() {
		return title;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public String getWgcurl() {
		return wgcurl;
	}
	public void setFavority(int favority) {
		this.favority = favority;
	}
	public void setForwardId(String forwardId) {
		this.forwardId = forwardId;
	}
	public void setGoodsurl(String goodsurl) {
		this.goodsurl = goodsurl;
	}
	public void setNextId(String nextId) {
		this.nextId = nextId;
	}
	public void setShare_image(String share_image) {
		this.share_image = share_image;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	public void setWgcurl(String wgcurl) {
		this.wgcurl = wgcurl;
	}
	
}
