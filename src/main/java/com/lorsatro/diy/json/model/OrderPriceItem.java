/*
 * Copies the id, unit price and unit price description from an Order bean into a plain price
 * entry.
 */
package com.lorsatro.diy.json.model;

import cn.cylaria.dg.api.javabeans.Order;

public class OrderPriceItem {
	public String id;
	public float unitPrice;
	public String unitPriceDescription;
	
	public OrderPriceItem(Order item) {
		this.id = item.getId();
		this.unitPrice = item.getUnit_price();
		this.unitPriceDescription = item.getUnit_price_description();
	}
}
