package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import org.json.JSONObject;

/**
 * The kind of a coupon: id, name and description, parcelled in that order.
 */
public class CouponTypeObj implements Parcelable {
    private int typeId;
    private String name;
    private String description;

    public static final Creator<CouponTypeObj> CREATOR = new Creator<CouponTypeObj>() {
        @Override
        public CouponTypeObj createFromParcel(Parcel in) {
            return new CouponTypeObj(in);
        }

        @Override
        public CouponTypeObj[] newArray(int size) {
            return new CouponTypeObj[size];
        }
    };

    public CouponTypeObj(Parcel in) {
        typeId = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    /**
     * CouponObj passes a null object when the coupon has no coupon_type; the fields then stay
     * empty.
     */
    public CouponTypeObj(JSONObject json) {
        typeId = el.a(json, "id");
        name = el.b(json, "name");
        description = el.b(json, "description");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(name);
        dest.writeString(description);
    }
}
