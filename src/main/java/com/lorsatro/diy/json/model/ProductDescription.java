package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

/**
 * What a product is made of, read from the JSON text in the product's "description": machine,
 * style and template, parcelled in that order.
 */
public class ProductDescription implements Parcelable {
    public static final Parcelable.Creator<ProductDescription> CREATOR = new Parcelable.Creator<ProductDescription>() {
        @Override
        public ProductDescription createFromParcel(Parcel source) {
            return new ProductDescription(source);
        }

        @Override
        public ProductDescription[] newArray(int size) {
            return new ProductDescription[size];
        }
    };

    public String   machine;
    public String   style;
    public String   template;

    public ProductDescription(Parcel in) {
        this.machine        = in.readString();
        this.style          = in.readString();
        this.template       = in.readString();
    }

    /**
     * Product passes null for text that does not parse; the strings then stay null.
     */
    public ProductDescription(JSONObject description) {
        this.machine        = JsonUtils.getString(description, "machine");
        this.style          = JsonUtils.getString(description, "style");
        this.template       = JsonUtils.getString(description, "template");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(machine);
        dest.writeString(style);
        dest.writeString(template);
    }

}
