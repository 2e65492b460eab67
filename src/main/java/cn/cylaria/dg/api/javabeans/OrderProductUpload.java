/*
 * Mutable serializable holder that pairs an item_id and a thumbnail with an upload flag and two
 * URL strings; each accessor reads or writes one field unchanged, and toString prints all five.
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;

public class OrderProductUpload implements Serializable {
	
	/**
	 * The fixed serialVersionUID keeps compatible serialized forms loadable; changing it makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 7114829928948363889L;

	private String item_id;
	
	private String thumbnail;

	/**
	 * Starts false, so a new instance reports isUpload() as false until setUpload(true) is called.
	 */
	private boolean isUpload = false;
	
	private String fileUrl;
	
	private String imgUrl;

	public String getFileUrl() {
		return fileUrl;
	}
	
	public String getImgUrl() {
		return imgUrl;
	}
	
	public String getItem_id() {
		return item_id;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public boolean isUpload() {
		return isUpload;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	@Override
	public String toString() {
		return "OrderProductUpload [item_id=" + item_id + ", thumbnail="
				+ thumbnail + ", isUpload=" + isUpload + ", fileUrl=" + fileUrl + ", imgUrl=" + imgUrl +"]";
	}

}
