/*
 * Parses one "style_list" item: a numeric id, a style key, and the original, current and extra
 * prices from its nested "price" object. The prices are read with getFloat and widened to double.
 */
package com.lorsatro.diy.design;

import java.io.Serializable;

import org.json.JSONObject;

import com.lorsatro.diy.json.JsonUtils;

class StyleEntry implements Serializable {
	public double currentPrice;
	public double originalPrice;
	public int id;
	public double extraPrice;
	public String style;

	public StyleEntry(JSONObject obj) {
		this.id = JsonUtils.getInt(obj, "id");
		this.style = JsonUtils.getString(obj, "style");
		JSONObject priceObj = JsonUtils.getObject(obj, "price");
		this.originalPrice = JsonUtils.getFloat(priceObj, "original_price");
		this.currentPrice = JsonUtils.getFloat(priceObj, "current_price");
		this.extraPrice = JsonUtils.getFloat(priceObj, "extra_price");
	}

}
