/*
 * Records one entry in an order's state history: a state name and a creation time string, read
 * from JSON or from a parcel.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

public class OrderState implements Parcelable {
    public static final Parcelable.Creator<OrderState> CREATOR = new OrderStateCreator();
    
    public String   stateName;
    public String   createdAt;

    public OrderState() {}
    
    public OrderState(Parcel in) {
        this.stateName = in.readString();
        this.createdAt = in.readString();
    }
    
    /**
     * A null state gives null fields, while a missing key gives an empty string.
     */
    public OrderState(JSONObject state) {
        this.stateName = JsonUtils.getString(state, "state_name");
        this.createdAt   = JsonUtils.getString(state, "created_at");
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as two strings in the same order that the parcel constructor reads them.
        dest.writeString(this.stateName);
        dest.writeString(this.createdAt);
    }

}
