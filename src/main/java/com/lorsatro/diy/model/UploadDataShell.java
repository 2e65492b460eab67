/*
 * Upload record chosen by AbsUploadData.fromJson for the category "PhoneShell". It adds machine,
 * template and style strings to the base fields, and each one is null until set.
 */
package com.lorsatro.diy.model;

import com.json.serialize.annotation.JsonField;

/**
 * 表示一个上传到服务器的data
 */
public class UploadDataShell extends AbsUploadData {

	@JsonField
	private String machine;
	@JsonField
	private String template;
	@JsonField
	private String style;

	public String getMachine() {
		return machine;
	}

	public String getStyle() {
		return style;
	}

	public String getTemplate() {
		return template;
	}

	public void setMachine(String machine) {
		this.machine = machine;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

}
