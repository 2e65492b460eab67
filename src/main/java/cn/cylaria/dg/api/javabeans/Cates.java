/*
 * Plain holder of one category's cid, name, image and url, all kept as strings; an unset field
 * reads back as null because no setter checks or defaults its value.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One category entry with its picture and link.
 */
public class Cates extends ApiPacket {
	private String cid;
	private String name;
	private String image;
	private String url;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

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
