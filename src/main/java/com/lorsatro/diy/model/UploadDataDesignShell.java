/*
 * Upload record for the category "DxPhoneShell", which AbsUploadData.fromJson maps to this class.
 * It adds a designer shell id, a designer name, the device model and a style to the base fields.
 * The id is an int, so it is 0 until set.
 */
package com.lorsatro.diy.model;

import com.json.serialize.annotation.JsonField;

/**
 * 表示一个上传到服务器的data
 */
public class UploadDataDesignShell extends AbsUploadData {

	@JsonField
	private int designerPhotoShellId;

	@JsonField
	private String machine;// 设备机型

	@JsonField
	private String designerName;

	@JsonField
	private String style;

	public String getDesignerName() {
		return designerName;
	}

	public int getDesignerPhotoShellId() {
		return designerPhotoShellId;
	}

	public String getMachine() {
		return machine;
	}

	public String getStyle() {
		return style;
	}

	public void setDesignerName(String designerName) {
		this.designerName = designerName;
	}

	public void setDesignerPhotoShellId(int designerPhotoShellId) {
		this.designerPhotoShellId = designerPhotoShellId;
	}

	public void setMachine(String machine) {
		this.machine = machine;
	}

	public void setStyle(String style) {
		this.style = style;
	}

}
