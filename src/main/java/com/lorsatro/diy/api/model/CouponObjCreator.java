/*
 * Rebuilds a CouponObj from a parcel through its parcel constructor; newArray returns an array of
 * that size with every slot null.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds CouponObj from a parcel through CouponObj(Parcel).
 */
class CouponObjCreator implements Parcelable.Creator<CouponObj> {

	@Override
	public CouponObj createFromParcel(Parcel source) {
		return new CouponObj(source);
	}

	@Override
	public CouponObj[] newArray(int size) {
		return new CouponObj[size];
	}

}
