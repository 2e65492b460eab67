/*
 * Holds one uploaded item read from the server's JSON, and copies it through a Parcel so it can be
 * handed between Android components.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

/**
 * One uploaded item of a product, as AbsUploadData sent it: item id, category, bucket and cover
 * name, parcelled in that order.
 */
public class ProductItem implements Parcelable {
    /**
     * Android looks this field up under the name CREATOR. Each read goes to the Parcel
     * constructor, and new arrays start with every slot null.
     */
    public static final Parcelable.Creator<ProductItem> CREATOR = new Parcelable.Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    public String   itemId;
    public String   itemCategory;
    public String   bucket;
    public String   coverName;

    /**
     * Read order must match writeToParcel exactly, since a Parcel holds values without names.
     */
    public ProductItem(Parcel in) {
        this.itemId         = in.readString();
        this.itemCategory   = in.readString();
        this.bucket         = in.readString();
        this.coverName      = in.readString();
    }

    /**
     * All four fields, the id included, are read as strings.
     */
    public ProductItem(JSONObject item) {
        this.itemId         = JsonUtils.getString(item, "item_id");
        this.itemCategory   = JsonUtils.getString(item, "item_category");
        this.bucket         = JsonUtils.getString(item, "bucket");
        this.coverName      = JsonUtils.getString(item, "cover_name");
    }

    @Override
    public int describeContents() {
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
