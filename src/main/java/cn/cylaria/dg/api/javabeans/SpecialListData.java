/*
 * Holds one entry of a special list: five strings for its id, title, series, picture and link,
 * plus an int type.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One special in the special list; type tells which screen opens it.
 */
public class SpecialListData extends ApiPacket {
	private String special_id;
	private String title;
	private String series;
	private String default_pic;
	private String url;
	/**
	 * type is an int that reads 0 before setType runs; the class defines no constants, so code
	 * that branches on it must match the values the data carries.
	 */
	private int type;

	public String getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getDefault_pic() {
		return default_pic;
	}

	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
