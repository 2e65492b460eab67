/*
 * Base model for a customizable product, rebuilt from and written to JSON through the request
 * queue held by ImageLoader. fromJson picks the concrete subclass from a category string. Each
 * subclass passes its own category to the constructor, so the stored mCategory matches the key
 * that maps back to it. Subclasses supply the title, type, page count and the other abstract
 * accessors.
 */
package com.lorsatro.diy.model;

import com.json.serialize.annotation.JsonField;
import com.lorsatro.diy.image.ImageLoader;
import com.lorsatro.diy.design.PhoneShellProduct;
import com.lorsatro.diy.pcard.PhotoCard;

public abstract class AbsProduct {

	/** 草稿名 */
	protected String mDraftName;
	@JsonField
	protected String pid;
	@JsonField
	protected String mCategory;

	public AbsProduct(String cate) {
		mCategory = cate;
	}

	/**
	 * Maps "PhotoCard", "PhoneShell" and "DxPhoneShell" to a subclass. Any other category, a null
	 * category or a parse failure yields null, because the exception is caught and dropped without
	 * logging.
	 */
	public static AbsProduct fromJson(String json, String category) {
		try {
			Class<? extends AbsProduct> c = null;
			if (category.equals("PhotoCard")) {
				c = PhotoCard.class;
			} else if(category.equals("PhoneShell")){
				c = CustomCase.class;
			} else if (category.equals("DxPhoneShell")) {
				c = PhoneShellProduct.class;
			}
			if (c != null) {
				return ImageLoader
						.getInstance().getRequestQueue().fromJson(json, c);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static String toJson(AbsProduct bean) {
		return ImageLoader.getInstance()
				.getRequestQueue().toJson(bean);
	}

	public String getCategory() {
		return mCategory;
	}

	public String getDraftName() {
		return mDraftName;
	}

	public abstract String getMateName();

	public abstract int getPageCount();

	public String getPid() {
		return pid;
	}

	public abstract String getProductTitle();

	public abstract String getType();

	public abstract String getmClassfyid();

	public abstract String getmGroupName();

	public void setCategory(String category) {
		mCategory = category;
	}

	public void setDraftName(String draftName) {
		mDraftName = draftName;
	}

	public abstract void setMateName(String mateName);

	public void setPid(String pid) {
		this.pid = pid;
	}

	public abstract void setType(String type);

	public abstract void setmClassfyid(String mClassfyid);

}
