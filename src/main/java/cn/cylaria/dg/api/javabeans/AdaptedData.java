/*
 * Holds one entry of a goods list reply: its id, title, price and like count as text, a pixel
 * size, and a default picture with three further picture addresses. Nothing here checks or
 * converts values; each getter returns what was stored.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One goods entry in a search or category list: picture in three sizes and its display size.
 */
public class AdaptedData extends ApiPacket {
	private String goods_id;
	private String title;
	/**
	 * price stays text as delivered; parse it before any arithmetic.
	 */
	private String price;
	private String count_like;
	/**
	 * width and height are ints, so an entry whose reply sets neither reads as 0 by 0; check for 0
	 * before dividing by it for an aspect ratio.
	 */
	private int width;
	private int height;
	private String default_pic;
	private String m_pic_url;
	private String h_pic_url;
	private String xh_pic_url;

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCount_like() {
		return count_like;
	}

	public void setCount_like(String count_like) {
		this.count_like = count_like;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getDefault_pic() {
		return default_pic;
	}

	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}

	public String getM_pic_url() {
		return m_pic_url;
	}

	public void setM_pic_url(String m_pic_url) {
		this.m_pic_url = m_pic_url;
	}

	public String getH_pic_url() {
		return h_pic_url;
	}

	public void setH_pic_url(String h_pic_url) {
		this.h_pic_url = h_pic_url;
	}

	public String getXh_pic_url() {
		return xh_pic_url;
	}

	public void setXh_pic_url(String xh_pic_url) {
		this.xh_pic_url = xh_pic_url;
	}
}
