/*
 * Holds one coupon attached to an order, built either from a JSON object with snake_case keys or
 * from a parcel. writeToParcel and the parcel constructor must use the same field sequence, so any
 * new field has to be added at the same position in both.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

public class CouponInfo implements Parcelable {
    public static final Parcelable.Creator<CouponInfo> CREATOR = new CouponInfoCreator();
    
    public int      couponId;
    public int      usedCount;
    public String   description;
    public String   state;
    public int      couponTypeId;
    public CouponType   couponType;
    public String   code;
    
    public CouponInfo() {
    }
    
    public CouponInfo(Parcel in) {
        this.couponId     = in.readInt();
        this.usedCount    = in.readInt();
        this.description  = in.readString();
        this.state        = in.readString();
        // couponType is read fifth and couponTypeId last, mirroring writeToParcel rather than the
        // declaration order.
        this.couponType     = in.readParcelable(CouponType.class.getClassLoader());
        this.code         = in.readString();
        this.couponTypeId = in.readInt();
    }
    
    public CouponInfo(JSONObject couponInfo) {
        // A null couponInfo gives -1 for the ints and null for the strings, while a missing key
        // gives 0 or an empty string.
        this.couponId     = JsonUtils.getInt(couponInfo, "id");
        this.usedCount    = JsonUtils.getInt(couponInfo, "used_count");
        this.description  = JsonUtils.getString(couponInfo, "description");
        this.state        = JsonUtils.getString(couponInfo, "state");
        JSONObject coupon = JsonUtils.getObject(couponInfo, "coupon_type");
        // A CouponType is always constructed, even when coupon_type is absent and coupon is null.
        this.couponType     = new CouponType(coupon);
        this.code         = JsonUtils.getString(couponInfo, "code");
        this.couponTypeId = JsonUtils.getInt(couponInfo, "coupon_type_id");
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(couponId);
        dest.writeInt(usedCount);
        dest.writeString(description);
        dest.writeString(state);
        dest.writeParcelable(couponType, flags);
        dest.writeString(code);
        dest.writeInt(couponTypeId);
    }

}
