package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery address of an order. OrderObj only carries it through a parcel (its JSON constructor
 * leaves it null); the parcel order is id, recipient, telephone, state, city, district, detail
 * address, both when writing and when reading.
 */
public class AddressObj implements Parcelable {
    private int addressId;
    private String recipient;
    private String telephone;
    private String state;
    private String city;
    private String district;
    private String detailAddress;

    public static final Creator<AddressObj> CREATOR = new Creator<AddressObj>() {
        @Override
        public AddressObj createFromParcel(Parcel in) {
            return new AddressObj(in);
        }

        @Override
        public AddressObj[] newArray(int size) {
            return new AddressObj[size];
        }
    };

    public AddressObj(Parcel in) {
        addressId = in.readInt();
        recipient = in.readString();
        telephone = in.readString();
        state = in.readString();
        city = in.readString();
        district = in.readString();
        detailAddress = in.readString();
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
