/*
 * Rebuilds an OrderObj from a parcel with its parcel constructor, and makes null-filled arrays of
 * a given size.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds OrderObj from a parcel through OrderObj(Parcel).
 */
class OrderObjCreator implements Parcelable.Creator<OrderObj> {

	@Override
	public OrderObj createFromParcel(Parcel source) {
		return new OrderObj(source);
	}

	@Override
	public OrderObj[] newArray(int size) {
		return new OrderObj[size];
	}

}
