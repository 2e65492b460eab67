/*
 * Phone-shell product built from a collage layout, templates and stickers, stored under category
 * "PhoneShell", which is the key AbsProduct.fromJson maps back to this class. The constructor
 * fixes the output pixel size, and the rest of the state comes in through setters, with the marked
 * fields forming the JSON form. The cover and outline bitmaps are set together by setBitmap and
 * carry no marker. Several accessors read one field under two names.
 */
package com.lorsatro.diy.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.json.serialize.annotation.JsonField;
import com.lorsatro.diy.phone.CollageSlot;
import com.lorsatro.diy.sticker.StickerInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CustomCase extends AbsProduct implements Serializable {

	private Bitmap mCoverBitmap;

	/**
	 * getRenderItems and setRenderItems return and replace this same array reference.
	 */
	@JsonField
	private CollageSlot[] mItems;
	@JsonField
	private String url;
	@JsonField
	private String type;
	@JsonField
	private String mateName;
	@JsonField
	private String mClassfyid;
	@JsonField
	private String mDisplayName;
	@JsonField
	private String mModelId;
	@JsonField
	private String mServerName;
	@JsonField
	private String mGroupName;
	@JsonField
	private String mStyleId;
	@JsonField
	private String mTempId;
	@JsonField
	private String mMid;

	@JsonField
	private int mOutputHeight;

	@JsonField
	private int mOutputWidth;

	@JsonField
	private int mTempIndex;

	@JsonField
	private String[] mTempUris;
	/**
	 * Read by index through getRects; stays null until setRects is called.
	 */
	@JsonField
	private List<Rect> mRects;

	@JsonField
	private List<StickerInfo> mStickerInfos;

	@JsonField
	private String content;

	@JsonField
	private float height;
	private Bitmap mOutlineBitmap;

	/**
	 * Width comes first in the argument list, though the fields are assigned height first. The
	 * category string ties this class to the "PhoneShell" branch of AbsProduct.fromJson.
	 */
	public CustomCase(int outputWidth, int outputHeight) {
		super("PhoneShell");
		mOutputHeight = outputHeight;
		mOutputWidth = outputWidth;
	}

	public String getContent() {
		return content;
	}

	public Bitmap getCoverBitmap() {
		return mCoverBitmap;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public String getMateName() {
		return mateName;
	}

	public String getModelId() {
		return mModelId;
	}

	public Bitmap getOutlineBitmap() {
		return mOutlineBitmap;
	}

	public int getOutputHeight() {
		return mOutputHeight;
	}

	public int getOutputWidth() {
		return mOutputWidth;
	}

	/**
	 * Returns a fixed 0 whatever the content.
	 */
	@Override
	public int getPageCount() {
		return 0;
	}

	/**
	 * Same field as getDisplayName, written by either setProductTitle or setModelId.
	 */
	@Override
	public String getProductTitle() {
		return mDisplayName;
	}

	/**
	 * Throws if setRects has not run, since mRects is then null, or if i lies outside the list;
	 * for example, with two rects, i must be 0 or 1.
	 */
	public Rect getRects(int i) {
		return mRects.get(i);
	}

	public CollageSlot[] getRenderItems() {
		return mItems;
	}

	public String getServerName() {
		return mServerName;
	}

	public List<StickerInfo> getStickerInfos() {
		return mStickerInfos;
	}

	public String getStyleId() {
		return mStyleId;
	}

	public String getTempId() {
		return mTempId;
	}

	public int getTempIndex() {
		return mTempIndex;
	}

	public String[] getTempUris() {
		return mTempUris;
	}

	@Override
	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public String getmClassfyid() {
		return mClassfyid;
	}

	@Override
	public String getmGroupName() {
		return mGroupName;
	}

	public String getmMid() {
		return mMid;
	}

	/**
	 * Same field as getOutputHeight. These two getters are interchangeable, as are getmOutputWidth
	 * and getOutputWidth.
	 */
	public int getmOutputHeight() {
		return mOutputHeight;
	}

	public int getmOutputWidth() {
		return mOutputWidth;
	}

	/**
	 * Stores both bitmaps in one call; passing null for one of them clears it.
	 */
	public void setBitmap(Bitmap Cover, Bitmap outline) {
		this.mCoverBitmap = Cover;
		this.mOutlineBitmap = outline;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	@Override
	public void setMateName(String mateName) {
		this.mateName = mateName;
	}

	/**
	 * Sets three fields at once: modelTitle goes to mModelId, modelName to mDisplayName (which is
	 * also the product title) and serverName to mServerName.
	 */
	public void setModelId(String modelTitle, String modelName, String serverName) {
		this.mModelId = modelTitle;
		this.mDisplayName = modelName;
		this.mServerName = serverName;
	}

	/**
	 * Overwrites the same mDisplayName that setModelId writes, so whichever runs last wins.
	 */
	public void setProductTitle(String displayName) {
		mDisplayName = displayName;
	}

	public void setRects(List<Rect> rects) {
		this.mRects = rects;
	}

	public void setRenderItems(CollageSlot[] items) {
		this.mItems = items;
	}

	public void setStickerInfos(List<StickerInfo> list) {
		this.mStickerInfos = list;
	}

	public void setStyleId(String styleId) {
		this.mStyleId = styleId;
	}

	public void setTempId(String tempId) {
		this.mTempId = tempId;
	}

	public void setTempIndex(int tempIndex) {
		this.mTempIndex = tempIndex;
	}

	public void setTempUris(String[] tempUris) {
		this.mTempUris = tempUris;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void setmClassfyid(String mClassfyid) {
		this.mClassfyid = mClassfyid;
	}

	public void setmGroupName(String mGroupName) {
		this.mGroupName = mGroupName;
	}

	public void setmMid(String mMid) {
		this.mMid = mMid;
	}

	/**
	 * Changes the size fixed by the constructor; getOutputHeight sees the new value too.
	 */
	public void setmOutputHeight(int mOutputHeight) {
		this.mOutputHeight = mOutputHeight;
	}

	public void setmOutputWidth(int mOutputWidth) {
		this.mOutputWidth = mOutputWidth;
	}

	/**
	 * Prints bitmaps through their own toString and arrays through Arrays.toString, so a null
	 * array shows as null.
	 */
	@Override
	public String toString() {
		return "CustomCase [mModelId=" + mModelId + ", mServerName="
				+ mServerName + ", mGroupName=" + mGroupName + ", mTempIndex="
				+ mTempIndex + ", mStyleId=" + mStyleId + ", mTempUris="
				+ Arrays.toString(mTempUris) + ", mDisplayName=" + mDisplayName
				+ ", mOutputHeight=" + mOutputHeight + ", mOutputWidth="
				+ mOutputWidth + ", mTempId=" + mTempId + ", mMid=" + mMid
				+ ", mRects=" + mRects + ", mStickerInfos=" + mStickerInfos
				+ ", content=" + content + ", mCoverBitmap=" + mCoverBitmap
				+ ", mOutlineBitmap=" + mOutlineBitmap + ", mItems="
				+ Arrays.toString(mItems) + ", height=" + height + ", url="
				+ url + ", type=" + type + ", mateName=" + mateName
				+ ", mClassfyid=" + mClassfyid + "]";
	}

}
