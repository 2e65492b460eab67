/*
 * Holds one product line of an order, with its items, parsed description and shipping info, built
 * from JSON or restored from a parcel. The JSON description arrives as a string that itself holds
 * JSON, so it is parsed a second time into a ProductDescription. Nested ProductItem,
 * ProductDescription and ExpressInfo values travel in the parcel through their own creators, in
 * the order writeToParcel sets.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorsatro.diy.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Product implements Parcelable {
    public static final Parcelable.Creator<Product> CREATOR = new ProductCreator();
    
    public int      productId;
    public int      supplierId;
    public int      count;
    
    public String   category;
    public ArrayList<ProductItem> items;
    
    public ProductDescription description;
    
    public String   state;
    public ExpressInfo express;
    public float unitPrice;
    
    /**
     * Reads in the exact order writeToParcel writes; items are rebuilt with ProductItem.CREATOR.
     */
    public Product(Parcel in) {
        this.productId      = in.readInt();
        this.supplierId     = in.readInt();
        this.count          = in.readInt();
        this.category       = in.readString();
        this.items          = new ArrayList<ProductItem>();
        in.readTypedList(this.items, ProductItem.CREATOR);
        this.description    = in.readParcelable(ProductDescription.class.getClassLoader());
        this.state          = in.readString();
        this.express        = in.readParcelable(ExpressInfo.class.getClassLoader());
        this.unitPrice      = in.readFloat();
    }
    
    public Product(JSONObject productInfo) {
        this.productId      = JsonUtils.getInt(productInfo, "id");
        this.supplierId     = JsonUtils.getInt(productInfo, "supplier_id");
        // count is -1 only when productInfo is null; a missing key gives 0.
        this.count          = JsonUtils.getInt(productInfo, "count");
        this.category       = JsonUtils.getString(productInfo, "product_category");
        List<JSONObject> oItems = JsonUtils.getObjectList(productInfo, "items");
        this.items          = new ArrayList<ProductItem>();
        for (JSONObject item : oItems) {
            this.items.add(new ProductItem(item));
        }
        // description holds embedded JSON text. When it is empty or missing, the field stays null,
        // and writeToParcel then writes a null parcelable.
        String description      = JsonUtils.getString(productInfo, "description");
        if (!TextUtils.isEmpty(description)) {
            // parseJson returns null for malformed text, and that null is passed on to
            // ProductDescription.
            JSONObject oDescription = JsonUtils.parseJson(description);
            this.description      = new ProductDescription(oDescription);
        }
        this.state          = JsonUtils.getString(productInfo, "state");
        JSONObject express = JsonUtils.getObject(productInfo, "express");
        // express is built even when the key is absent, which gives an ExpressInfo with -1 and
        // null fields.
        this.express        = new ExpressInfo(express);
        this.unitPrice      = JsonUtils.getFloat(productInfo, "unit_price");
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productId);
        dest.writeInt(this.supplierId);
        dest.writeInt(this.count);
        dest.writeString(this.category);
        dest.writeTypedList(items);
        dest.writeParcelable(description, flags);
        dest.writeString(state);
        dest.writeParcelable(express, flags);
        dest.writeFloat(unitPrice);
    }
}
