/*
 * Lets Android rebuild Product objects and arrays from a Parcel, with the constructor reading
 * fields in written order.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds Product from a parcel through Product(Parcel).
 */
class ProductCreator implements Parcelable.Creator<Product> {

	@Override
	public Product createFromParcel(Parcel source) {
		return new Product(source);
	}

	@Override
	public Product[] newArray(int size) {
		return new Product[size];
	}

}
