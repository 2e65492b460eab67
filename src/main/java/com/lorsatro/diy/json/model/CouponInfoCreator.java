/*
 * Lets Android recreate CouponInfo objects and arrays while reading a Parcel, with the constructor
 * reading back in write order.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds CouponInfo from a parcel through CouponInfo(Parcel).
 */
class CouponInfoCreator implements Parcelable.Creator<CouponInfo> {

	@Override
	public CouponInfo createFromParcel(Parcel source) {
		return new CouponInfo(source);
	}

	@Override
	public CouponInfo[] newArray(int size) {
		return new CouponInfo[size];
	}

}
