/*
 * Turns parcel data back into a ProductObj through its parcel constructor; newArray only
 * allocates, leaving every element null.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ProductObj from a parcel through ProductObj(Parcel).
 */
class ProductObjCreator implements Parcelable.Creator<ProductObj> {

	@Override
	public ProductObj createFromParcel(Parcel source) {
		return new ProductObj(source);
	}

	@Override
	public ProductObj[] newArray(int size) {
		return new ProductObj[size];
	}

}
