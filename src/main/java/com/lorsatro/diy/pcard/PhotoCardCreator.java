/*
 * Parcelable creator for PhotoCard: createFromParcel rebuilds one card from a parcel through its
 * Parcel constructor, and newArray makes the typed array.
 */
package com.lorsatro.diy.pcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds PhotoCard from a parcel through PhotoCard(Parcel).
 */
class PhotoCardCreator implements Parcelable.Creator<PhotoCard> {

	@Override
	public PhotoCard createFromParcel(Parcel source) {
		return new PhotoCard(source);
	}

	@Override
	public PhotoCard[] newArray(int size) {
		return new PhotoCard[size];
	}

}
