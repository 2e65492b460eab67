/*
 * Holds one ordered product, made from a JSON object or a Parcel: its items, an optional
 * description, an express record and its pricing. The JSON constructor builds one ItemObj per
 * "items" element and an ExpressObj from the "express" object. The description arrives as a string
 * and is parsed into a DescriptionObj only when present. The Parcel constructor reads the nine
 * fields back in the exact order writeToParcel writes them.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.paypal.android.sdk.el;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductObj implements Parcelable{

    private int productId;
    private int supplierId;
    private int count;
    private String productCategory;
    private ArrayList<ItemObj> items;
    private DescriptionObj description;
    private String state;
    private ExpressObj express;
    private float unitPrice;

    public static final Creator<ProductObj> CREATOR = new ProductObjCreator();

	public ProductObj(Parcel in) {
        productId = in.readInt();
        supplierId = in.readInt();
        count = in.readInt();
        productCategory = in.readString();
        items = new ArrayList<ItemObj>();
        in.readTypedList(items,ItemObj.CREATOR);
        description = in.readParcelable(DescriptionObj.class.getClassLoader());
        state = in.readString();
        express = in.readParcelable(ExpressObj.class.getClassLoader());
        // unitPrice is read last because writeToParcel writes it last.
        unitPrice = in.readFloat();
	}

    public ProductObj(JSONObject p) {
        productId = el.a(p,"id");
        supplierId =  el.a(p,"supplier_id");
        count = el.a(p,"count");
        productCategory =  el.b(p,"product_category");
        List<JSONObject> itemsjson = el.e(p, "items");
        items = new ArrayList<ItemObj>();
        for(JSONObject json: itemsjson)
        {
            ItemObj ito = new ItemObj(json);
            items.add(ito);
        }
        /** description 为空时不解析 */
        String details = el.b(p,"description");
        // TextUtils.isEmpty is true for both null and "", so either case leaves description null.
        if (!TextUtils.isEmpty(details))
        {
            JSONObject details_json = el.c(details);
            description = new DescriptionObj(details_json);
        }

        state = el.b(p,"state");

        JSONObject record = el.g(p, "express");
        express = new ExpressObj(record);

        unitPrice = el.d(p,"unit_price");
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest,int flags) {
        dest.writeInt(productId);
        dest.writeInt(supplierId);
        dest.writeInt(count);
        dest.writeString(productCategory);
        dest.writeTypedList(items);
        // description may be null here; writeParcelable records that, and readParcelable returns
        // null when the product is restored.
        dest.writeParcelable(description,flags);
        dest.writeString(state);
        dest.writeParcelable(express,flags);
        dest.writeFloat(unitPrice);
	}

}
