/*
 * Photo reference that can be passed between Android components as a Parcelable and serialized
 * through its marked fields. The parcel carries the file path, the title and the panoramic flag in
 * that order, and the private constructor reads them back in the same order. photoName is not
 * written, so a Quark rebuilt from a parcel has a null photoName.
 */
package com.lorsatro.diy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.json.serialize.annotation.JsonField;
import com.lorsatro.diy.util.MiscUtil;

public final class Quark implements Parcelable {
	@JsonField
	private String filePath;
	@JsonField
	private String title;
	@JsonField
	private boolean isPanoramic; // 是否全景照片
	@JsonField
	private String photoName;

	private Quark(Parcel in) {
		filePath = in.readString();
		title = in.readString();
		isPanoramic = in.readByte() == 1;
	}

	public Quark(String path) {
		this(path, null);
	}

	/**
	 * Each new Quark gets a name from MiscUtil.generateRandomName. The single-argument constructor
	 * delegates here with a null title.
	 */
	public Quark(String path, String title) {
		this.filePath = path;
		this.title = title;
		this.isPanoramic = false;
		photoName = MiscUtil.generateRandomName();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getPhotoName() {
		return photoName;
	}

	public String getTitle() {
		return title;
	}

	public boolean isPanoramic() {
		return false;
	}

	/**
	 * Clears path and title to empty strings but keeps photoName.
	 */
	public void reset() {
		this.filePath = "";
		this.title = "";
		this.isPanoramic = false;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setPanoramic(boolean isPanoramic) {
		this.isPanoramic = isPanoramic;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filePath);
		dest.writeString(title);
		dest.writeByte((byte) (isPanoramic ? 1 : 0));
	}

	public static final Parcelable.Creator<Quark> CREATOR = new Parcelable.Creator<Quark>() {

		@Override
		public Quark createFromParcel(Parcel in) {
			return new Quark(in);
		}

		@Override
		public Quark[] newArray(int size) {
			return new Quark[size];
		}
	};

}
