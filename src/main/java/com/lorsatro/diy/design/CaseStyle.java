/*
 * Holds one case style read from a JSON entry: its id, name, group, colors and image paths
 * pointing into the app's assets. Prices are set afterwards, and a flag marks whether the style is
 * selected. It is Serializable so it can travel inside a CaseStyleSet intent extra.
 */
package com.lorsatro.diy.design;

import android.graphics.Color;

import com.lorsatro.diy.json.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CaseStyle implements Serializable
{

	private String color;
	private String group;
	private String id;
	private String imageUrl;
	private String renderColor;
	private boolean selected;
	private String thumbUrl;
	private String thumbName;
	private String name;
	private float extraPrice;
	private float originalPrice;
	private float currentPrice;

	public CaseStyle(JSONObject config)
	{
		this.id = JsonUtils.getString(config, "id");
		this.name = JsonUtils.getString(config, "name");
		this.color = JsonUtils.getString(config, "color");
		this.renderColor = JsonUtils.getString(config, "render_color");
		this.imageUrl = "assets://Templates/Designer/img/"
				+ JsonUtils.getString(config, "img");
		this.group = JsonUtils.getString(config, "group");
		this.thumbUrl = "assets://Templates/Designer/img/"
				+ JsonUtils.getString(config, "thumb");
		this.thumbName = JsonUtils.getString(config, "thumbname");
	}

	public int getColor()
	{
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// one not in #RRGGBB or #AARRGGBB form and not a known color name.
		return Color.parseColor(this.color);
	}

	public float getExtraPrice()
	{
		return this.extraPrice;
	}

	public String getGroup()
	{
		return group;
	}

	public String getId()
	{
		return this.id;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public boolean isSelected()
	{
		return this.selected;
	}

	public void setCurrentPrice(float price)
	{
		this.currentPrice = price;
	}

	public void setExtraPrice(float price)
	{
		this.extraPrice = price;
	}

	public void setOriginalPrice(float price)
	{
		this.originalPrice = price;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
