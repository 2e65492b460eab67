/*
 * Recreates a StateHistoryObj by handing the parcel to its constructor, which reads the fields;
 * newArray makes an array of nulls.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds StateHistoryObj from a parcel through StateHistoryObj(Parcel).
 */
class StateHistoryObjCreator implements Parcelable.Creator<StateHistoryObj> {

	@Override
	public StateHistoryObj createFromParcel(Parcel source) {
		return new StateHistoryObj(source);
	}

	@Override
	public StateHistoryObj[] newArray(int size) {
		return new StateHistoryObj[size];
	}

}
