/*
 * Holds one entry of an order's state history: a state name and its creation time, both kept as
 * strings. Entries come from a JSON object or a Parcel. writeToParcel sends stateName before
 * createdAt, the same order in which the Parcel constructor reads them.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import org.json.JSONObject;

/**
 * 订单状态列表历史对象
 */

public class StateHistoryObj implements Parcelable {

	private String stateName;

    private String createdAt;

    public static final Creator<StateHistoryObj> CREATOR = new StateHistoryObjCreator();

	/**
	 * Leaves both fields null.
	 */
	public StateHistoryObj() {
	}

    public StateHistoryObj(Parcel in) {

        stateName = in.readString();
        createdAt = in.readString();
	}

    public StateHistoryObj(JSONObject sjson) {
        stateName = el.b(sjson,"state_name");
        createdAt = el.b(sjson,"created_at");
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest,int flags) {
		dest.writeString(stateName);
        dest.writeString(createdAt);

	}
}
