/*
 * Lets Android recreate PhoneShellProduct values and typed arrays from a Parcel; the product's
 * constructor must read in the order its writer wrote.
 */
package com.lorsatro.diy.design;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds PhoneShellProduct from a parcel through PhoneShellProduct(Parcel).
 */
class PhoneShellCreator implements Parcelable.Creator<PhoneShellProduct> {

	@Override
	public PhoneShellProduct createFromParcel(Parcel source) {
		return new PhoneShellProduct(source);
	}

	@Override
	public PhoneShellProduct[] newArray(int size) {
		return new PhoneShellProduct[size];
	}

}
