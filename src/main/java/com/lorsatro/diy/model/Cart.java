/*
 * Holds one cart entry: a named product with its count, photo names and cover, plus state used
 * while the cart is shown and priced. Fields marked @JsonField take part in the JSON round trip
 * done by fromJSON and toJSON on the ImageLoader request queue. The bitmap, product, selection,
 * quote, upload and URL fields carry no marker and are filled through setters at run time.
 */
package com.lorsatro.diy.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.json.serialize.annotation.JsonField;
import com.lorsatro.diy.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;

public class Cart implements Serializable{
	@JsonField
	private String cartName;
	@JsonField
	private String category;
	/**
	 * Kept apart from photoNames, and nothing in this class keeps the two in step.
	 */
	@JsonField
	private int productCount;
	@JsonField
	private ArrayList<String> photoNames;
	@JsonField
	private String coverName;
	private Bitmap mCover;
	private AbsProduct mProduct;
	private boolean mIsSelected;
	private boolean mIsQueryPrice;//是否已经获取到报价
	/**
	 * Starts at the float default of 0 and changes only through setmPrice.
	 */
	private float mPrice;
	private String mPriceDesc;//报价描述
	/**
	 * Starts false and changes only through setIsupload.
	 */
	private boolean isupload = false;
	private String fileUrl;
	/**
	 * Returns null when parsing fails; the exception is logged at debug level under the tag "Cart"
	 * rather than thrown.
	 */
	public static Cart fromJSON(String json){
		try {
			return ImageLoader.getInstance()
					.getRequestQueue().fromJson(json, Cart.class);
		} catch (Exception e) {
			Log.d("Cart", e.toString(),e);
		}
		return null;
	}
	/**
	 * Serializes through the same request queue that fromJSON reads with.
	 */
	public static String toJSON(Cart bean){
		return ImageLoader.getInstance()
				.getRequestQueue().toJson(bean);
	}
	public String getCartName() {
		return cartName;
	}
	public String getCategory() {
		return category;
	}
	public String getCoverName() {
		return coverName;
	}
	public String getFileUrl() {
		return fileUrl;
	}
	public ArrayList<String> getPhotoNames() {
		return photoNames;
	}
	public int getProductCount() {
		return productCount;
	}
	public Bitmap getmCover() {
		return mCover;
	}
	public float getmPrice() {
		return mPrice;
	}
	public String getmPriceDesc() {
		return mPriceDesc;
	}
	public AbsProduct getmProduct() {
		return mProduct;
	}
	public boolean isIsupload() {
		return isupload;
	}
	public boolean ismIsQueryPrice() {
		return mIsQueryPrice;
	}
	public boolean ismIsSelected() {
		return mIsSelected;
	}
	public void setCartName(String cartName) {
		this.cartName = cartName;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setCoverName(String coverName) {
		this.coverName = coverName;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public void setIsupload(boolean isupload) {
		this.isupload = isupload;
	}
	public void setPhotoNames(ArrayList<String> photoNames) {
		this.photoNames = photoNames;
	}
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	public void setmCover(Bitmap mCover) {
		this.mCover = mCover;
	}
	public void setmIsQueryPrice(boolean mIsQueryPrice) {
		this.mIsQueryPrice = mIsQueryPrice;
	}
	public void setmIsSelected(boolean mIsSelected) {
		this.mIsSelected = mIsSelected;
	}
	public void setmPrice(float mPrice) {
		this.mPrice = mPrice;
	}
	public void setmPriceDesc(String mPriceDesc) {
		this.mPriceDesc = mPriceDesc;
	}
	public void setmProduct(AbsProduct mProduct) {
		this.mProduct = mProduct;
	}
	/**
	 * Includes every field, marked or not; mCover and mProduct print through their own toString.
	 */
	@Override
	public String toString() {
		return "Cart [cartName=" + cartName + ", category=" + category
				+ ", productCount=" + productCount + ", photoNames="
				+ photoNames + ", coverName=" + coverName + ", mCover="
				+ mCover + ", mProduct=" + mProduct + ", mIsSelected="
				+ mIsSelected + ", mIsQueryPrice=" + mIsQueryPrice + ", mPrice="
				+ mPrice + ", mPriceDesc=" + mPriceDesc + ", isupload="
				+ isupload + ", fileUrl=" + fileUrl + "]";
	}

}
