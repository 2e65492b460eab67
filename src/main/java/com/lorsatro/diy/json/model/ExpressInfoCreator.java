/*
 * Parcelable factory that rebuilds ExpressInfo objects from a parcel and allocates typed arrays
 * for them.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

class ExpressInfoCreator implements Parcelable.Creator<ExpressInfo> {

	@Override
	public ExpressInfo createFromParcel(Parcel source) {
		return new ExpressInfo(source);
	}

	@Override
	public ExpressInfo[] newArray(int size) {
		return new ExpressInfo[size];
	}

}
