/*
 * Describes one photo: its media id, folder, size, orientation, path, title and display color, all
 * marked for JSON. It also holds a photoName and a selection flag that carry no marker. The name
 * comes from MiscUtil.generateRandomName at construction.
 */
package com.lorsatro.diy.model;

import com.json.serialize.annotation.JsonField;
import com.lorsatro.diy.util.MiscUtil;

public class PhotoObj {

	@JsonField
	private long mediaId;// 在系统数据库中的编号

	@JsonField
	private String dirName;// 上层目录名称
	@JsonField
	private int height;// 照片高度
	@JsonField
	private int width;// 照片宽度
	@JsonField
	private boolean isPanoramic;// 是否全景照片
	@JsonField
	private int orientation;// 旋转角度
	@JsonField
	private String path;// 文件全路径
	@JsonField
	private String title;// 文件标题
	@JsonField
	private int color;// UI表示颜色
	private String photoName;
	/**
	 * Carries no marker and starts false.
	 */
	private boolean isSelected;

	public PhotoObj() {
		photoName = MiscUtil.generateRandomName();
	}

	/**
	 * Resets the picture fields to empty values but keeps title, photoName and isSelected. color
	 * becomes -1 rather than 0, while mediaId, size and orientation become 0.
	 */
	public void clearPhoto() {
		mediaId = 0l;
		dirName = "";
		height = 0;
		width = 0;
		isPanoramic = false;
		orientation = 0;
		path = "";
		color = -1;
	}

	public int getColor() {
		return color;
	}

	public String getDirName() {
		return dirName;
	}

	public int getHeight() {
		return height;
	}

	public long getMediaId() {
		return mediaId;
	}

	public int getOrientation() {
		return orientation;
	}

	public String getPath() {
		return path;
	}

	public String getPhotoName() {
		return photoName;
	}

	public String getTitle() {
		return title;
	}

	public int getWidth() {
		return width;
	}

	public boolean isPanoramic() {
		return isPanoramic;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setMediaId(long mediaId) {
		this.mediaId = mediaId;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setPanoramic(boolean isPanoramic) {
		this.isPanoramic = isPanoramic;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
