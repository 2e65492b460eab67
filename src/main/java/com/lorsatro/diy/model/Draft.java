package com.lorsatro.diy.model;

import android.graphics.Bitmap;

/**
 * A saved, unfinished product as DraftManager reads it back: the draft's directory name, its
 * cover and the product.
 */
public class Draft {
	public String mDraftName;
	public Bitmap mCover;
	public AbsProduct mProduct;
}
