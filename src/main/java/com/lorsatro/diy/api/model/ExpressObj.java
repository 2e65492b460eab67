package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import org.json.JSONObject;

/**
 * Shipping details of a product: id, code, name and description, parcelled in that order.
 */
public class ExpressObj implements Parcelable {
    private int expressId;
    private String expressCode;
    private String expressName;
    private String description;

    public static final Creator<ExpressObj> CREATOR = new Creator<ExpressObj>() {
        @Override
        public ExpressObj createFromParcel(Parcel in) {
            return new ExpressObj(in);
        }

        @Override
        public ExpressObj[] newArray(int size) {
            return new ExpressObj[size];
        }
    };

    public ExpressObj(Parcel in) {
        expressId = in.readInt();
        expressCode = in.readString();
        expressName = in.readString();
        description = in.readString();
    }

    /**
     * ProductObj passes a null object for a product not yet shipped; the fields then stay empty.
     */
    public ExpressObj(JSONObject json) {
        expressId = el.a(json, "id");
        expressCode = el.b(json, "express_code");
        expressName = el.b(json, "express_name");
        description = el.b(json, "description");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expressId);
        dest.writeString(expressCode);
        dest.writeString(expressName);
        dest.writeString(description);
    }
}
