package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery address of an order. OrderDetail only carries it through a parcel; the parcel order is
 * id, recipient, telephone, state, city, district, detail address, both when writing and when
 * reading.
 */
public class Address implements Parcelable {
    public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();

    public int      addressId;
    public String   recipient;
    public String   telephone;
    public String   state;
    public String   city;
    public String   district;
    public String   detailAddress;

    public Address(Parcel in) {
        this.addressId      = in.readInt();
        this.recipient      = in.readString();
        this.telephone      = in.readString();
        this.state          = in.readString();
        this.city           = in.readString();
        this.district       = in.readString();
        this.detailAddress  = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressId);
        dest.writeString(recipient);
        dest.writeString(telephone);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(detailAddress);
    }

}
