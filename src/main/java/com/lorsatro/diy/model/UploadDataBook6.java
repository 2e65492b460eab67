/*
 * Upload record that adds a page count and cover type, cover border side and cover border font
 * color to the fields of AbsUploadData. None of the category strings in AbsUploadData.fromJson
 * selects this class, so reading JSON through that method never yields it.
 */
package com.lorsatro.diy.model;

import com.json.serialize.annotation.JsonField;

/**
 * 表示照片书6
 */
public class UploadDataBook6 extends AbsUploadData {

	@JsonField
	private int pages;
	@JsonField
	private int coverType;
	@JsonField
	private String coverBorderSide;
	@JsonField
	private String coverBorderFontColor;

	public String getCoverBorderFontColor() {
		return coverBorderFontColor;
	}

	public String getCoverBorderSide() {
		return coverBorderSide;
	}

	public int getCoverType() {
		return coverType;
	}

	public int getPages() {
		return pages;
	}

	public void setCoverBorderFontColor(String coverBorderFontColor) {
		this.coverBorderFontColor = coverBorderFontColor;
	}

	public void setCoverBorderSide(String coverBorderSide) {
		this.coverBorderSide = coverBorderSide;
	}

	public void setCoverType(int coverType) {
		this.coverType = coverType;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

}
