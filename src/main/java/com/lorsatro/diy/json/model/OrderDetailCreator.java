/*
 * Parcelable factory that rebuilds OrderDetail objects from a parcel and allocates typed arrays
 * for them.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

class OrderDetailCreator implements Parcelable.Creator<OrderDetail> {

	@Override
	public OrderDetail createFromParcel(Parcel source) {
		return new OrderDetail(source);
	}

	@Override
	public OrderDetail[] newArray(int size) {
		return new OrderDetail[size];
	}

}
