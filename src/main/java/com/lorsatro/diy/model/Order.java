/*
 * Plain holder for one order: an id and the products it contains. Each product carries a cart
 * name, cover name, id and its list of upload records.
 */
package com.lorsatro.diy.model;

import java.util.ArrayList;

public class Order {

	public int mOrderId;

	/**
	 * Starts as an empty list, so callers can add to it without a null check.
	 */
	public ArrayList<Product> mProduct = new ArrayList<Product>();

	public ArrayList<Product> getmProduct() {
		return mProduct;
	}

	@Override
	public String toString() {
		return "Order [mOrderId=" + mOrderId + ", mProduct=" + mProduct + "]";
	}

	/**
	 * 订单中包含的商品
	 */
	public static class Product {
		public String mCartName;
		public String mCoverName;
		public int mProductId;
		public ArrayList<AbsUploadData> mUploadDatas = new ArrayList<AbsUploadData>();
		public ArrayList<AbsUploadData> getmUploadDatas() {
			return mUploadDatas;
		}
	}

}
