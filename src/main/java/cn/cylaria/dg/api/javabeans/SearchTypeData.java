/*
 * Holds the name, image and url of one search type as three strings; it has the same fields as
 * Cates except cid.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One search type with its picture and link.
 */
public class SearchTypeData extends ApiPacket {
	private String name;
	private String image;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
