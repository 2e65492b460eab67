package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import org.json.JSONObject;

/**
 * What a product is made of, read from the JSON text in the product's "description": machine,
 * style and template, parcelled in that order.
 */
public class DescriptionObj implements Parcelable {
    private String machine;
    private String style;
    private String template;

    public static final Creator<DescriptionObj> CREATOR = new Creator<DescriptionObj>() {
        @Override
        public DescriptionObj createFromParcel(Parcel in) {
            return new DescriptionObj(in);
        }

        @Override
        public DescriptionObj[] newArray(int size) {
            return new DescriptionObj[size];
        }
    };

    public DescriptionObj(Parcel in) {
        machine = in.readString();
        style = in.readString();
        template = in.readString();
    }

    /**
     * json is null when the description text is not a JSON object; the fields then stay null.
     */
    public DescriptionObj(JSONObject json) {
        machine = el.b(json, "machine");
        style = el.b(json, "style");
        template = el.b(json, "template");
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
