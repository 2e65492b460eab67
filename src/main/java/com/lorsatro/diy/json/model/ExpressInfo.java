/*
 * Holds shipping details for one product. It is filled from JSON or restored from a parcel,
 * reading fields in the same order that writeToParcel writes them.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

public class ExpressInfo implements Parcelable {
    /**
     * Used when Product reads its express field back with readParcelable.
     */
    public static final Parcelable.Creator<ExpressInfo> CREATOR = new ExpressInfoCreator();
    
    public int      expressId;
    public String   expressCode;
    public String   expressName;
    public String   description;
    
    public ExpressInfo(Parcel in) {
        this.expressId      = in.readInt();
        this.expressCode    = in.readString();
        this.expressName    = in.readString();
        this.description    = in.readString();
    }
    
    /**
     * expressInfo may be null, because Product passes whatever getObject returns; every int field
     * is then -1 and every string null.
     */
    public ExpressInfo(JSONObject expressInfo) {
        this.expressId      = JsonUtils.getInt(expressInfo, "id");
        this.expressCode    = JsonUtils.getString(expressInfo, "express_code");
        this.expressName    = JsonUtils.getString(expressInfo, "express_name");
        this.description    = JsonUtils.getString(expressInfo, "description");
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
