/*
 * Holds a coupon type built either from the server's JSON object or from a Parcel, and writes
 * itself back to a Parcel so it can be passed between Android components.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

/**
 * The kind of a coupon: id, name and description, parcelled in that order.
 */
public class CouponType implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when unparcelling a CouponType, and each read
     * goes to the Parcel constructor.
     */
    public static final Parcelable.Creator<CouponType> CREATOR = new Parcelable.Creator<CouponType>() {
        @Override
        public CouponType createFromParcel(Parcel source) {
            return new CouponType(source);
        }

        @Override
        public CouponType[] newArray(int size) {
            return new CouponType[size];
        }
    };

    public int      typeId;
    public String   name;
    public String   description;

    /**
     * Reads in exactly the order writeToParcel writes, and changing one side alone shifts every
     * later field.
     */
    public CouponType(Parcel in) {
        this.typeId         = in.readInt();
        this.name           = in.readString();
        this.description    = in.readString();
    }

    /**
     * CouponInfo passes null when coupon_type is absent; typeId is then -1 and the strings null.
     */
    public CouponType(JSONObject couponType) {
        this.typeId         = JsonUtils.getInt(couponType, "id");
        this.name           = JsonUtils.getString(couponType, "name");
        this.description    = JsonUtils.getString(couponType, "description");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(name);
        dest.writeString(description);
    }

}
