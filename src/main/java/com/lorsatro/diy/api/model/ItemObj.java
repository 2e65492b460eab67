/*
 * Moves four strings between a JSON reply, parcels and objects. writeToParcel and the parcel
 * constructor must keep the same field order, or values land in the wrong fields.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import org.json.JSONObject;

/**
 * One uploaded item of a product, as AbsUploadData sent it: item id, category, bucket and cover
 * name, parcelled in that order.
 */
public class ItemObj implements Parcelable {
    private String itemId;
    private String itemCategory;
    private String bucket;
    private String coverName;

    public static final Creator<ItemObj> CREATOR = new Creator<ItemObj>() {
        @Override
        public ItemObj createFromParcel(Parcel in) {
            return new ItemObj(in);
        }

        @Override
        public ItemObj[] newArray(int size) {
            return new ItemObj[size];
        }
    };

    /**
     * A string written as null reads back as null here.
     */
    public ItemObj(Parcel in) {
        itemId = in.readString();
        itemCategory = in.readString();
        bucket = in.readString();
        coverName = in.readString();
    }

    /**
     * A new field needs a key here and the same slot in both parcel methods.
     */
    public ItemObj(JSONObject json) {
        itemId = el.b(json, "item_id");
        itemCategory = el.b(json, "item_category");
        bucket = el.b(json, "bucket");
        coverName = el.b(json, "cover_name");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemCategory);
        dest.writeString(bucket);
        dest.writeString(coverName);
    }
}
