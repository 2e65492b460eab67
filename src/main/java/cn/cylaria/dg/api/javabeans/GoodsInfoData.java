/*
 * Response describing one goods item. It holds ids, picture and web URLs, and prices and sales
 * kept as strings, plus two int counters. Two accessors change values on the way through: the
 * picture URL getter turns a null into the text "null", and the favourite-count setter turns
 * negatives into 0. toString prints a subset of the fields.
 */
package cn.cylaria.dg.api.javabeans;

public class GoodsInfoData extends ApiResponse {
	private String goods_id;
	private String default_pic_url; // 主图地址
	private String share_url;
	private String m_sales;
	private String wgcurl; // 商城地址
	private String image_text; // 图片文字描述
	private String original_price; // 原价
	private String price; // 现在的价格
	private String title;
	private String describe;
	private String web_url;
	/**
	 * Never below 0 when written through setFavorited_num.
	 */
	private int favorited_num;
	private int favority;
    
	public String getOriginal_price() {
		return original_price;
	}

	public String getDefault_pic_url() {
		// String.valueOf turns a null field into the four-letter text "null", so this getter never
		// returns null. An unset URL comes back as "null" rather than null.
		return new StringBuilder(String.valueOf(default_pic_url)).toString();
	}

	public String getDescribe() {
		return describe;
	}

	public int getFavorited_num() {
		return favorited_num;
	}

	public int getFavority() {
		return favority;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getImage_text() {
		return image_text;
	}

	public String getM_sales() {
		return m_sales;
	}

	public String getPrice() {
		return price;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getTitle() {
		return title;
	}

	public String getWeb_url() {
		return web_url;
	}

	public String getWgcurl() {
		return wgcurl;
	}

	public void setDefault_pic_url(String default_pic_url) {
		this.default_pic_url = default_pic_url;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setFavorited_num(int count) {
	    // Negative counts are clamped: setFavorited_num(-3) stores 0, while 0 and 5 are kept as
	    // given.
	    this.favorited_num = count<0?0:count;
	}

	public void setFavority(int favority) {
		this.favority = favority;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setImage_text(String image_text) {
		this.image_text = image_text;
	}

	public void setM_sales(String m_sales) {
		this.m_sales = m_sales;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public void setWgcurl(String wgcurl) {
		this.wgcurl = wgcurl;
	}

	@Override
	public String toString() {
		// Shows goods_id as id, default_pic_url as url and web_url as webPath. The raw field is
		// used here, so a null URL prints as null. Prices, sales and favority are left out.
		return "GoodsInfoData [id=" + goods_id + ", url=" + default_pic_url + ", favoritenum=" + favorited_num
				+ ", webPath=" + web_url + ",share_url=" + share_url + ", title=" + title 
				+ ", describe=" + describe + "]";
	}

}
