/*
 * Response for one goods entry. It holds the id, like count, price and title as strings, several
 * picture URLs, and int width, height and object values, all stored and returned unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class IGoodsData extends ApiResponse {
	 private String count_like;
	 private String default_pic;
	 private String goods_id;
	 private String h_pic_url;
	 /**
	  * width and height are ints that read as 0 when never set. Nothing here checks their range.
	  */
	 private int height;
	 private String m_pic_url;
	 private int object;
	 private String price;
	 private String title;
	 private int width;
	 private String xh_pic_url;
	
	
	public String getCount_like() {
		return count_like;
	}
	
	public String getDefault_pic() {
		return default_pic;
	}
	public String getGoods_id() {
		return goods_id;
	}
	
	public String getH_pic_url() {
        return h_pic_url;
    }

    public void setH_pic_url(String h_pic_url) {
        this.h_pic_url = h_pic_url;
    }

    public int getHeight() {
		return height;
	}
	
	public String getM_pic_url() {
		return m_pic_url;
	}
	public int getObject() {
		return object;
	}
	public String getPrice() {
		return price;
	}
	public String getTitle() {
		return title;
	}
	public int getWidth() {
		return width;
	}
	public String getXh_pic_url() {
		return xh_pic_url;
	}
	public void setCount_like(String count_like) {
		this.count_like = count_like;
	}
	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setM_pic_url(String m_pic_url) {
		this.m_pic_url = m_pic_url;
	}
	public void setObject(int object) {
		this.object = object;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void setXh_pic_url(String xh_pic_url) {
		this.xh_pic_url = xh_pic_url;
	}

	@Override
    public String toString() {
        // The label reads "AdaptedData", and url, height and width always print as empty text
        // whatever they hold. Only goods_id, title and price show real values, e.g. "AdaptedData
        // [id=7, url=, height=, width=, title=T,price=9]".
        return "AdaptedData [id=" + goods_id + ", url=" + "" + ", height=" + "" + ", width=" + "" + ", title=" + title + ",price=" + price + "]";
    }
	
	

}
