/*
 * Holds one order with its prices, coupons, products and state history. It is built from the
 * server's JSON or restored from a parcel, so it can pass between components. Nested lists are
 * built item by item through the CouponInfo, Product and OrderState constructors. Each list
 * travels as a typed list using that class's CREATOR. The parcel constructor reads exactly the
 * sequence writeToParcel writes, which differs from the declaration order, so the two methods must
 * change together.
 */
package com.lorsatro.diy.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsatro.diy.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderDetail implements Parcelable {
    public static final Parcelable.Creator<OrderDetail> CREATOR = new OrderDetailCreator();
    
    public int      orderId;
    public int      addressId;
    public int      paymentId;
    public int      reprintOrderId;    // 重印单id 
    public int      userId;
    
    public String       platform;
    public String       channel;
    public boolean      isGift;
    public String       state;
    public float        expressPrice;
    public float        originalPrice;
    public float        price;
    public String       priceDescription;

    public Address      address;
    public ArrayList<CouponInfo> coupons;
    public ArrayList<Product> products;
    public ArrayList<OrderState> stateHistory;
    
    /**
     * Not written to the parcel, so a restored order always has pending false.
     */
    public boolean pending = false;
    
    /**
     * The read order must match writeToParcel: ids and scalars, then coupons, then userId,
     * paymentId, addressId, address, products and stateHistory.
     */
    public OrderDetail(Parcel in) {
        this.orderId        = in.readInt();
        this.reprintOrderId = in.readInt();
        this.platform       = in.readString();
        this.channel        = in.readString();
        // isGift travels as a single byte, 1 for true.
        this.isGift         = in.readByte() == 1;
        this.state          = in.readString();
        this.expressPrice   = in.readFloat();
        this.originalPrice  = in.readFloat();
        this.price          = in.readFloat();
        this.priceDescription = in.readString();
        this.coupons        = new ArrayList<CouponInfo>();
        in.readTypedList(this.coupons, CouponInfo.CREATOR);
        this.userId         = in.readInt();
        this.paymentId      = in.readInt();
        this.addressId      = in.readInt();
        // A null address was written as a null parcelable and reads back as null.
        this.address        = in.readParcelable(Address.class.getClassLoader());
        this.products       = new ArrayList<Product>();
        in.readTypedList(this.products, Product.CREATOR);
        this.stateHistory   = new ArrayList<OrderState>();
        in.readTypedList(this.stateHistory, OrderState.CREATOR);
    }
    
    /**
     * Missing arrays give empty lists rather than null, because getObjectList always returns a
     * list. This constructor leaves address null and reads only addressId.
     */
    public OrderDetail(JSONObject orderDetail) {
        this.orderId        = JsonUtils.getInt(orderDetail, "id");
        this.reprintOrderId = JsonUtils.getInt(orderDetail, "reprint_order_id");
        this.platform       = JsonUtils.getString(orderDetail, "platform");
        this.channel        = JsonUtils.getString(orderDetail, "channel");
        this.isGift         = JsonUtils.getBoolean(orderDetail, "is_gift");
        this.state          = JsonUtils.getString(orderDetail, "state");
        // Absent prices come back from getFloat as NaN, not 0.
        this.expressPrice   = JsonUtils.getFloat(orderDetail, "express_price");
        this.originalPrice  = JsonUtils.getFloat(orderDetail, "original_price");
        this.price          = JsonUtils.getFloat(orderDetail, "price");
        this.priceDescription = JsonUtils.getString(orderDetail, "price_description");
        List<JSONObject> coupons = JsonUtils.getObjectList(orderDetail, "coupons");
        this.coupons        = new ArrayList<CouponInfo>();
        // An element of coupons that is not an object arrives as null and is passed to CouponInfo,
        // which then fills its -1 and null defaults.
        for (JSONObject coupon : coupons) {
            this.coupons.add(new CouponInfo(coupon));
        }
        this.userId         = JsonUtils.getInt(orderDetail, "user_id");
        this.paymentId      = JsonUtils.getInt(orderDetail, "payment_id");
        this.addressId      = JsonUtils.getInt(orderDetail, "address_id");
        List<JSONObject> products = JsonUtils.getObjectList(orderDetail, "products");
        this.products       = new ArrayList<Product>();
        for (JSONObject product : products) {
            this.products.add(new Product(product));
        }
        List<JSONObject> stateHistories  = JsonUtils.getObjectList(orderDetail, "state_history");
        this.stateHistory  = new ArrayList<OrderState>();
        for (JSONObject stateHistory : stateHistories) {
            this.stateHistory.add(new OrderState(stateHistory));
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(reprintOrderId);
        dest.writeString(platform);
        dest.writeString(channel);
        dest.writeByte((byte)(isGift ? 1 : 0));
        dest.writeString(state);
        dest.writeFloat(expressPrice);
        dest.writeFloat(originalPrice);
        dest.writeFloat(price);
        dest.writeString(priceDescription);
        // writeTypedList writes the size and then each element behind a presence marker, so
        // readTypedList can rebuild the list with CREATOR.
        dest.writeTypedList(coupons);
        dest.writeInt(userId);
        dest.writeInt(paymentId);
        dest.writeInt(addressId);
        dest.writeParcelable(address, flags);
        dest.writeTypedList(products);
        dest.writeTypedList(stateHistory);
    }

}
