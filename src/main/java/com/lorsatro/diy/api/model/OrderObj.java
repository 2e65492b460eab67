/*
 * Holds one order with its coupons, products and state history, built either from a JSON object or
 * from a Parcel. The JSON constructor reads scalar fields by key. It turns each of the "coupons",
 * "products" and "state_history" arrays into a list by passing every element to the matching model
 * constructor. writeToParcel and the Parcel constructor copy all seventeen fields in the same
 * sequence, so adding, removing or reordering a field in one without the other shifts every later
 * read.
 */
package com.lorsatro.diy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.paypal.android.sdk.el;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderObj implements Parcelable {

    private int orderId;
    private int reprintOrderId;
    private String platform;
    private String channel;
    private boolean isGift;
    private String state;
    private float expressPrice;
    private float originalPrice;
    private float price;
    private String priceDescription;
    private ArrayList<CouponObj> coupons;
    private int userId;
    private int paymentId;
    private int addressId;
    private AddressObj address; // JSON 构造时不赋值
    private ArrayList<ProductObj> products;
    private ArrayList<StateHistoryObj> stateHistory;

    public static final Creator<OrderObj> CREATOR = new OrderObjCreator();

    public OrderObj(Parcel in) {

        orderId = in.readInt();
        reprintOrderId = in.readInt();
        platform = in.readString();
        channel = in.readString();
        // The boolean travels as one byte: writeToParcel sends 1 for true and 0 for false, and
        // only 1 reads back as true.
        isGift = in.readByte() == 1;
        state = in.readString();
        expressPrice = in.readFloat();
        originalPrice = in.readFloat();
        price = in.readFloat();
        priceDescription = in.readString();
        // readTypedList fills a list that already exists, so each list is created just before it
        // is read; the same holds for products and stateHistory below.
        coupons = new ArrayList<CouponObj>();
        in.readTypedList(coupons, CouponObj.CREATOR);
        userId = in.readInt();
        paymentId = in.readInt();
        addressId = in.readInt();
        // Orders built from JSON reach the parcel with a null address, which writeParcelable
        // records as a null marker and readParcelable turns back into null here.
        address = in.readParcelable(AddressObj.class.getClassLoader());
        products = new ArrayList<ProductObj>();
        in.readTypedList(products, ProductObj.CREATOR);
        stateHistory = new ArrayList<StateHistoryObj>();
        in.readTypedList(stateHistory, StateHistoryObj.CREATOR);

    }

    public OrderObj(JSONObject orderjson) {
        orderId = el.a(orderjson,"id");
        reprintOrderId = el.a(orderjson,"reprint_order_id");
        platform =  el.b(orderjson,"platform");
        channel =  el.b(orderjson,"channel");
        isGift = el.c(orderjson,"is_gift");
        state =  el.b(orderjson,"state");
        expressPrice = el.d(orderjson,"express_price");
        originalPrice = el.d(orderjson,"original_price");
        price = el.d(orderjson,"price");
        priceDescription =  el.b(orderjson,"price_description");

        List<JSONObject> couponsJson = el.e(orderjson, "coupons");
        coupons = new ArrayList<CouponObj>();

        // Each array element becomes one CouponObj, and the list keeps the array's order.
        for(JSONObject cJson: couponsJson)
        {
            CouponObj couponObj = new CouponObj(cJson);
            coupons.add(couponObj);
        }

        userId = el.a(orderjson,"user_id");
        paymentId = el.a(orderjson,"payment_id");
        addressId = el.a(orderjson,"address_id");

        List<JSONObject> productsJson = el.e(orderjson,"products");
        products = new ArrayList<ProductObj>();
        for(JSONObject p: productsJson)
        {
            ProductObj pobj = new ProductObj(p);
            products.add(pobj);
        }
        // Built the same way as coupons and products: one StateHistoryObj per array element, in
        // order.
        List<JSONObject> statehtsjson = el.e(orderjson,"state_history");
        stateHistory = new ArrayList<StateHistoryObj>();
        for(JSONObject sjson: statehtsjson)
        {
            StateHistoryObj statejson = new StateHistoryObj(sjson);
            stateHistory.add(statejson);
        }
    }
    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest,int flags) {
        dest.writeInt(orderId);
        dest.writeInt(reprintOrderId);
        dest.writeString(platform);
        dest.writeString(channel);
        dest.writeByte((byte) (isGift ? 1 : 0));
        dest.writeString(state);
        dest.writeFloat(expressPrice);
        dest.writeFloat(originalPrice);
        dest.writeFloat(price);
        dest.writeString(priceDescription);
        // Each element of the typed lists writes its own layout, and the Parcel constructor
        // rebuilds the elements through that element type's CREATOR, so the list order here must
        // match the reads.
        dest.writeTypedList(coupons);
        dest.writeInt(userId);
        dest.writeInt(paymentId);
        dest.writeInt(addressId);
        dest.writeParcelable(address, flags);
        dest.writeTypedList(products);
        dest.writeTypedList(stateHistory);
	}

}
