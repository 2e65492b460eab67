/*
 * Groups price entries by id. fillItems replaces itemsById with a new map, and an order with an id
 * already seen overwrites the earlier entry.
 */
package com.lorsatro.diy.json.model;

import cn.cylaria.dg.api.javabeans.Order;

import java.util.HashMap;
import java.util.List;

public class OrderPriceSummary {
	public String title;
	public float totalPrice;
	public float discount;
	
	public HashMap<String, OrderPriceItem> itemsById;
	
	public void fillItems(List<Order> items) {
		itemsById = new HashMap<String, OrderPriceItem>();
		for (Order item : items) {
			OrderPriceItem priceItem = new OrderPriceItem(item);
			itemsById.put(priceItem.id, priceItem);
		}
	}
}
