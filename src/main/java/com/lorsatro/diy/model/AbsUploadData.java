/*
 * Base record for the data sent to the server for one item, serialized through the ImageLoader
 * request queue. fromJson chooses a subclass by the same three category strings used for products,
 * so a caller must pass the category that matches the JSON it holds.
 */
package com.lorsatro.diy.model;

import android.util.Log;

import com.json.serialize.annotation.JsonField;
import com.lorsatro.diy.image.ImageLoader;

import java.util.ArrayList;

public abstract class AbsUploadData {

	@JsonField
	protected String bucket;
	@JsonField
	protected String coverName;
	/**
	 * The setter stores the list it is given and the getter returns that same reference, so a
	 * change made through either side is seen by both.
	 */
	@JsonField
	protected ArrayList<String> imageFileNames;
	@JsonField
	protected String itemCategory;
	@JsonField
	protected String itemId;

	/**
	 * An unknown category returns null without logging. A null category or a parse error is
	 * caught, logged under the tag "AbsUploadData", and also returns null.
	 */
	public static AbsUploadData fromJson(String json, String category) {
		try {
			Class<? extends AbsUploadData> c = null;
			if (category.equals("PhotoCard")) {
				c = UploadDataCard.class;
			} else if (category.equals("PhoneShell")) {
				c = UploadDataShell.class;
			} else if (category.equals("DxPhoneShell")) {
				c = UploadDataDesignShell.class;
			}
			if (c != null) {
				return ImageLoader
						.getInstance().getRequestQueue().fromJson(json, c);
			}
		} catch (Exception e) {
			Log.e("AbsUploadData", e.toString(), e);
		}
		return null;
	}

	public static String toJson(AbsUploadData bean) {
		return ImageLoader.getInstance().getRequestQueue()
				.toJson(bean);
	}

	public String getBucket() {
		return bucket;
	}

	public String getCoverName() {
		return coverName;
	}

	public ArrayList<String> getImageFileNames() {
		return imageFileNames;
	}

	public String getItemCategory() {
		return itemCategory;
	}

	public String getItemId() {
		return itemId;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setCoverName(String coverName) {
		this.coverName = coverName;
	}

	public void setImageFileNames(ArrayList<String> imageFileNames) {
		this.imageFileNames = imageFileNames;
	}

	public void setItemCategory(String itemCategory) {
		this.itemCategory = itemCategory;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

}
