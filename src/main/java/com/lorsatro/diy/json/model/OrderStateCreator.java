/*
 * Lets Android rebuild OrderState objects and arrays from a Parcel, with the constructor reading
 * fields in their written order.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds OrderState from a parcel through OrderState(Parcel).
 */
class OrderStateCreator implements Parcelable.Creator<OrderState> {

	@Override
	public OrderState createFromParcel(Parcel source) {
		return new OrderState(source);
	}

	@Override
	public OrderState[] newArray(int size) {
		return new OrderState[size];
	}

}
