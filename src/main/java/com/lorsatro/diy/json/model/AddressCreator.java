/*
 * Parcelable factory that rebuilds Address objects from a parcel and allocates typed arrays for
 * them.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

class AddressCreator implements Parcelable.Creator<Address> {

	@Override
	public Address createFromParcel(Parcel source) {
		return new Address(source);
	}

	@Override
	public Address[] newArray(int size) {
		return new Address[size];
	}

}
