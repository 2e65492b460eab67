/*
 * Holds the display data of one discounted goods entry: ids, texts, prices, counts, links and a
 * picture with its size. Every value except width and height is a string, so prices and counts
 * must be parsed before any arithmetic or comparison. The fields are independent, and no setter
 * checks one value or derives it from another.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One goods entry of a discount list.
 */
public class CheapGoods extends ApiPacket {
	private String goods_id;
	private String title;
	/**
	 * price and originalP are both strings; a saving such as 99.00 minus 59.00 giving 40.00 needs
	 * both parsed first, and parsing throws on null.
	 */
	private String price;
	private String originalP;
	private String count_like;
	private String sales;
	private String dec;
	private String tip;
	private String url;
	private String default_pic;
	private String rightTipUrl;
	/**
	 * width and height are ints that read 0 when never set, so code that divides by them for an
	 * aspect ratio must check for zero first.
	 */
	private int width;
	private int height;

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

	public String getOriginalP() {
		return originalP;
	}

	public void setOriginalP(String originalP) {
		this.originalP = originalP;
	}

	public String getCount_like() {
		return count_like;
	}

	public void setCount_like(String count_like) {
		this.count_like = count_like;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getDec() {
		return dec;
	}

	public void setDec(String dec) {
		this.dec = dec;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDefault_pic() {
		return default_pic;
	}

	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}

	public String getRightTipUrl() {
		return rightTipUrl;
	}

	public void setRightTipUrl(String rightTipUrl) {
		this.rightTipUrl = rightTipUrl;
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
}
