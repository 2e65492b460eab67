/*
 * Plain holder for one image entry, not tied to the API base types. It holds big and small names,
 * cid, image and url strings, each stored and returned unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class Imgs {
	 private String bigname;
	 private String cid;
	 private String image;
	 private String smlname;
	 private String url;
	public String getBigname() {
		return bigname;
	}
	public String getCid() {
		return cid;
	}
	public String getImage() {
		return image;
	}
	public String getSmlname() {
		return smlname;
	}
	public String getUrl() {
		return url;
	}
	public void setBigname(String bigname) {
		this.bigname = bigname;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setSmlname(String smlname) {
		this.smlname = smlname;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
