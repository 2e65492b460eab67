/*
 * Data bean for one lucky-draw list entry: id, title, tip, a default picture with its width and
 * height, price, score, a luckydraw_total count and rightTipUrl.
 */
package cn.cylaria.dg.api.javabeans;

public class LuckyDrawListData extends ApiPacket {
	private String default_pic;
	/**
	 * The int fields default to 0 when never set, so a zero width, height, price or score may mean
	 * the value was not given rather than a real zero.
	 */
	private int height;
	private String id;
	private int luckydraw_total;
	private int price;
	private String rightTipUrl;
	private int score;
	private String tip;
	private String title;
	private int width;

	public String getDefault_pic() {
		return default_pic;
	}

	public int getHeight() {
		return height;
	}

	public String getId() {
		return id;
	}

	public int getLuckydraw_total() {
		return luckydraw_total;
	}

	public int getPrice() {
		return price;
	}

	public String getRightTipUrl() {
		return rightTipUrl;
	}

	public int getScore() {
		return score;
	}

	public String getTip() {
		return tip;
	}

	public String getTitle() {
		return title;
	}

	public int getWidth() {
		return width;
	}

	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLuckydraw_total(int luckydraw_total) {
		this.luckydraw_total = luckydraw_total;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setRightTipUrl(String rightTipUrl) {
		this.rightTipUrl = rightTipUrl;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
