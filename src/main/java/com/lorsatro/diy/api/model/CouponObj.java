/*
 * Holds one coupon and moves it between a JSON object and an Android Parcel. The JSON constructor
 * fills each field from a named key and builds the nested coupon type from the "coupon_type"
 * object. writeToParcel and the Parcel constructor copy the same seven fields in one fixed order,
 * so the two must always be changed together.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import org.json.JSONObject;

public class CouponObj implements Parcelable{
	private int couponId;
	private int usedCount;
	private String description;
	private String state;
	private CouponTypeObj couponType;
	private String code;
	private int couponTypeId;
	
    public static final Parcelable.Creator<CouponObj> CREATOR = new CouponObjCreator();


	/**
	 * Leaves every field at its Java default: the ints are 0, and the strings and couponType are
	 * null.
	 */
	public CouponObj() {

	}

    public CouponObj(Parcel in) {


        couponId = in.readInt();
        usedCount = in.readInt();
        description = in.readString();
        state = in.readString();
        // Read with CouponTypeObj's class loader so the nested parcelable can be rebuilt; it must
        // stay between state and code to match writeToParcel.
        couponType = in.readParcelable(CouponTypeObj.class.getClassLoader());
        code = in.readString();
        couponTypeId = in.readInt();

    }

    public CouponObj(JSONObject couponjson)
    {
        couponId = el.a(couponjson, "id");
        usedCount = el.a(couponjson,"used_count");
        description = el.b(couponjson,"description");
        state = el.b(couponjson,"state");

        JSONObject couponTypeJson = el.g(couponjson,"coupon_type");
        couponType = new CouponTypeObj(couponTypeJson);
        code = el.b(couponjson,"code");
        couponTypeId = el.a(couponjson,"coupon_type_id");


    }
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest,int flags) {
        dest.writeInt(couponId);
        dest.writeInt(usedCount);
        dest.writeString(description);
        dest.writeString(state);
        // A null couponType is written as a null marker and comes back as null in the Parcel
        // constructor.
        dest.writeParcelable(couponType,flags);
        dest.writeString(code);
        dest.writeInt(couponTypeId);
	}

}
